package com.google.android.gms.internal.measurement;

/**
 * The family meanings, one list per language in the order of the language spinner (k English,
 * l Afrikaans, ... u Hindi, ... L Urdu). The lists run in parallel: entry i means the same in
 * every language, and u[i] is the Hindi line shown under any of them.
 */
public final class n3_2 {
    public static String[] k = {"Love", "Trust", "Care", "Home"};
    public static String[] l = {"Liefde", "Vertroue", "Sorg", "Huis"};
    public static String[] m = {"حب", "ثقة", "رعاية", "بيت"};
    public static String[] n = {"ভালোবাসা", "বিশ্বাস", "যত্ন", "বাড়ি"};
    public static String[] o = {"爱", "信任", "关怀", "家"};
    public static String[] p = {"Liefde", "Vertrouwen", "Zorg", "Thuis"};
    public static String[] q = {"Amour", "Confiance", "Attention", "Foyer"};
    public static String[] r = {"Liebe", "Vertrauen", "Fürsorge", "Zuhause"};
    public static String[] s = {"પ્રેમ", "વિશ્વાસ", "કાળજી", "ઘર"};
    public static String[] t = {"Soyayya", "Amana", "Kulawa", "Gida"};
    public static String[] u = {"प्यार", "विश्वास", "देखभाल", "घर"};
    public static String[] v = {"Cinta", "Kepercayaan", "Kepedulian", "Rumah"};
    public static String[] w = {"Amore", "Fiducia", "Cura", "Casa"};
    public static String[] x_3 = {"愛", "信頼", "思いやり", "家"};
    public static String[] y = {"Tresna", "Percaya", "Peduli", "Omah"};
    public static String[] z = {"ಪ್ರೀತಿ", "ನಂಬಿಕೆ", "ಕಾಳಜಿ", "ಮನೆ"};
    public static String[] A = {"Cinta", "Kepercayaan", "Penjagaan", "Rumah"};
    public static String[] B = {"സ്നേഹം", "വിശ്വാസം", "കരുതൽ", "വീട്"};
    public static String[] C = {"प्रेम", "विश्वास", "काळजी", "घर"};
    public static String[] D = {"Amor", "Confiança", "Cuidado", "Lar"};
    public static String[] E = {"ਪਿਆਰ", "ਵਿਸ਼ਵਾਸ", "ਦੇਖਭਾਲ", "ਘਰ"};
    public static String[] F = {"Любовь", "Доверие", "Забота", "Дом"};
    public static String[] G = {"Amor", "Confianza", "Cuidado", "Hogar"};
    public static String[] H = {"Upendo", "Uaminifu", "Kujali", "Nyumbani"};
    public static String[] I = {"அன்பு", "நம்பிக்கை", "அக்கறை", "வீடு"};
    public static String[] J = {"ప్రేమ", "నమ్మకం", "శ్రద్ధ", "ఇల్లు"};
    public static String[] K = {"Sevgi", "Güven", "Şefkat", "Yuva"};
    public static String[] L = {"محبت", "اعتماد", "خیال", "گھر"};
}
