#!/usr/bin/env python3
"""Build step: puts the AAR libraries' classes on the class path and links their resources
with the app's in one aapt run, so that every R class exists with the same ids.

Run by Maven (exec-maven-plugin, generate-sources) from the project's root, after
maven-dependency-plugin has copied the AARs to target/aar-files."""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = 'target'
AAR_FILES = os.path.join(TARGET, 'aar-files')
AAR_TEST_FILES = os.path.join(TARGET, 'aar-test-files')
AAR_DIR = os.path.join(TARGET, 'aar')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
IDS_RES = os.path.join(TARGET, 'aar-ids-res')
R_OUT = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_API = 29

ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
# The rating dialog AAR was built against the old support library, which the registry does not
# serve; its three support classes have the same API in androidx (as Jetifier maps them).
SUPPORT_TO_ANDROIDX = [(b'android/support/v4/content/', b'androidx/core/content/'),
                       (b'android/support/v4/graphics/drawable/', b'androidx/core/graphics/drawable/'),
                       (b'android/support/v7/app/', b'androidx/appcompat/app/')]


def unpack(aar, classes=CLASSES):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(AAR_DIR, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        rewrite_res(os.path.join(dest, 'res'))
    for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(('.class', '.kotlin_module')) or not (entry.startswith('META-INF/') or entry.endswith('/')):
                        path = z.extract(entry, classes)
                        if entry.endswith('.class') and entry.startswith('com/codemybrainsout/'):
                            with open(path, 'rb') as f:
                                data = jetify(f.read())
                            with open(path, 'wb') as f:
                                f.write(data)
    return dest


def jetify(data):
    """Maps support-library names in a class file's constant pool to their androidx names."""
    count = int.from_bytes(data[8:10], 'big')
    out = bytearray(data[:10])
    pos = 10
    index = 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def framework_attrs():
    """The android: attrs that the framework table holds."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+):', dump))


def drop_newer_framework_refs(text, known):
    """Drops the references to android: attrs that the older framework table lacks."""
    def keep_known(match):
        return match.group(0) if match.group(1) in known else ''
    text = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>', keep_known, text)
    text = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', keep_known, text)
    return re.sub(r'\sandroid:([A-Za-z0-9_]+)="[^"]*"', keep_known, text)


def rewrite_res(res):
    """Rewrites the aapt2-only constructs of an unpacked copy so that aapt v1 links it, and drops
    the folders for API levels past the framework table that aapt links against."""
    for folder in glob.glob(os.path.join(res, '*')):
        level = re.search(r'-v(\d+)(-|$)', os.path.basename(folder))
        if level and int(level.group(1)) > FRAMEWORK_API:
            shutil.rmtree(folder)
    macros = {}
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        original = text
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        text = drop_newer_framework_refs(text, KNOWN)
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]+"', r'\1', text)
            text = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, text, flags=re.S)
        if text != original:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)


def dedupe_attrs(match):
    seen = set()

    def once(tag):
        name = re.search(r'name="([^"]+)"', tag.group(0)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        return tag.group(0)
    return re.sub(r'<attr [^>]*/>', once, match.group(0))


def package_of(manifest):
    with open(manifest, encoding='utf-8') as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


def main():
    global KNOWN
    KNOWN = framework_attrs()
    os.makedirs(CLASSES, exist_ok=True)
    aar_dirs = [unpack(a) for a in sorted(glob.glob(os.path.join(AAR_FILES, '*.aar')))]
    for aar in sorted(glob.glob(os.path.join(AAR_TEST_FILES, '*.aar'))):
        unpack(aar, TEST_CLASSES)
    res_dirs = [os.path.join(d, 'res') for d in aar_dirs if os.path.isdir(os.path.join(d, 'res'))]

    ids = set()
    for res in ['src/main/res'] + res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            with open(path, encoding='utf-8') as f:
                ids.update(ID_REF.findall(f.read()))
    os.makedirs(os.path.join(IDS_RES, 'values'), exist_ok=True)
    with open(os.path.join(IDS_RES, 'values', 'ids.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for name in sorted(ids):
            f.write('    <item type="id" name="%s"/>\n' % name)
        f.write('</resources>\n')

    packages = []
    for d in aar_dirs:
        pkg = package_of(os.path.join(d, 'AndroidManifest.xml'))
        if pkg and pkg not in packages and os.path.isdir(os.path.join(d, 'res')):
            packages.append(pkg)

    os.makedirs(R_OUT, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for res in res_dirs:
        cmd += ['-S', res]
    cmd += ['-S', IDS_RES]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['-I', FRAMEWORK, '-J', R_OUT, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd)
    if result.returncode != 0:
        sys.exit(result.returncode)


if __name__ == '__main__':
    main()
