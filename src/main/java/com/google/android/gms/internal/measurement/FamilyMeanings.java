/*
 * Holds one four-word array of family meanings per language, read by index. Valid indices are 0 to
 * 3, and index 4 throws ArrayIndexOutOfBoundsException in every language. The arrays are public,
 * static and not final, so any code can replace or edit them, and every reader sees the change.
 */
package com.google.android.gms.internal.measurement;

/**
 * The family meanings, one list per language in the order of the language spinner. The lists run
 * in parallel: entry i means the same in every language, and hindi[i] is the Hindi line shown
 * under any of them.
 */
public final class FamilyMeanings {
    /**
     * Adding a word means adding it at the same index in every array, or the languages fall out of
     * step.
     */
    public static String[] english = {"Love", "Trust", "Care", "Home"};
    public static String[] afrikaans = {"Liefde", "Vertroue", "Sorg", "Huis"};
    /**
     * The Arabic and Urdu entries are in right-to-left script, and TextView lays them out by their
     * own text direction.
     */
    public static String[] arabic = {"حب", "ثقة", "رعاية", "بيت"};
    public static String[] bengali = {"ভালোবাসা", "বিশ্বাস", "যত্ন", "বাড়ি"};
    public static String[] chinese = {"爱", "信任", "关怀", "家"};
    public static String[] dutch = {"Liefde", "Vertrouwen", "Zorg", "Thuis"};
    public static String[] french = {"Amour", "Confiance", "Attention", "Foyer"};
    public static String[] german = {"Liebe", "Vertrauen", "Fürsorge", "Zuhause"};
    public static String[] gujarati = {"પ્રેમ", "વિશ્વાસ", "કાળજી", "ઘર"};
    public static String[] hausa = {"Soyayya", "Amana", "Kulawa", "Gida"};
    /**
     * This array serves both as the Hindi row and as the line shown under every other language, so
     * editing it changes both.
     */
    public static String[] hindi = {"प्यार", "विश्वास", "देखभाल", "घर"};
    public static String[] indonesian = {"Cinta", "Kepercayaan", "Kepedulian", "Rumah"};
    public static String[] italian = {"Amore", "Fiducia", "Cura", "Casa"};
    public static String[] japanese = {"愛", "信頼", "思いやり", "家"};
    public static String[] javanese = {"Tresna", "Percaya", "Peduli", "Omah"};
    public static String[] kannada = {"ಪ್ರೀತಿ", "ನಂಬಿಕೆ", "ಕಾಳಜಿ", "ಮನೆ"};
    public static String[] malay = {"Cinta", "Kepercayaan", "Penjagaan", "Rumah"};
    public static String[] malayalam = {"സ്നേഹം", "വിശ്വാസം", "കരുതൽ", "വീട്"};
    public static String[] marathi = {"प्रेम", "विश्वास", "काळजी", "घर"};
    public static String[] portuguese = {"Amor", "Confiança", "Cuidado", "Lar"};
    public static String[] punjabi = {"ਪਿਆਰ", "ਵਿਸ਼ਵਾਸ", "ਦੇਖਭਾਲ", "ਘਰ"};
    public static String[] russian = {"Любовь", "Доверие", "Забота", "Дом"};
    public static String[] spanish = {"Amor", "Confianza", "Cuidado", "Hogar"};
    public static String[] swahili = {"Upendo", "Uaminifu", "Kujali", "Nyumbani"};
    public static String[] tamil = {"அன்பு", "நம்பிக்கை", "அக்கறை", "வீடு"};
    public static String[] telugu = {"ప్రేమ", "నమ్మకం", "శ్రద్ధ", "ఇల్లు"};
    public static String[] turkish = {"Sevgi", "Güven", "Şefkat", "Yuva"};
    public static String[] urdu = {"محبت", "اعتماد", "خیال", "گھر"};
}
