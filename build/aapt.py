#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path and links the
app's and the libraries' resources with Debian's aapt into target/resources.ap_ for Robolectric.

1. Unpacks each AAR of target/aars: classes.jar and libs/*.jar into target/lib-classes and
   target/classes; res into target/aar-res/<aar>, with the fixes aapt 1 needs.
2. Links once to learn which resources exist, then pins every one that a committed R.java names to its
   number (res/values/public.xml in target/aar-res/_public) and links again, writing the libraries'
   R classes to target/generated-sources/r. The R classes committed in src/main/java are kept,
   so generated copies of them are dropped.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
AARS = os.path.join(TARGET, 'aars')
AAR_RES = os.path.join(TARGET, 'aar-res')
LIB_CLASSES = os.path.join(TARGET, 'lib-classes')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'resources.ap_')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
# the R classes committed in src/main/java: their numbers are kept
KEPT = ('com.norneto.maximusflexi', 'androidx.cardview', 'androidx.lifecycle.ktx', 'androidx.savedstate.ktx')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.norneto.maximusflexi'
# type ids of R.java that aapt cannot keep (aapt 1 wants attr first, at 0x01)
UNPINNABLE = {'anim'}


def unpack():
    os.makedirs(LIB_CLASSES, exist_ok=True)
    packages = []
    for aar in sorted(glob.glob(os.path.join(AARS, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            stamp = os.path.join(AAR_RES, name, '.done')
            if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
                continue
            shutil.rmtree(os.path.join(AAR_RES, name), ignore_errors=True)
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    jar = os.path.join(TARGET, 'tmp-' + name + '.jar')
                    with open(jar, 'wb') as f:
                        f.write(z.read(entry))
                    with zipfile.ZipFile(jar) as j:
                        j.extractall(LIB_CLASSES, [n for n in j.namelist() if not n.startswith('META-INF/')])
                    os.remove(jar)
                elif entry.startswith('res/') and not entry.endswith('/'):
                    parts = entry.split('/')
                    if any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) > 29 for q in parts[1].split('-')):
                        continue
                    out = os.path.join(AAR_RES, name, *parts)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    data = z.read(entry)
                    if parts[1].startswith('values') and entry.endswith('.xml'):
                        data = fix_values(data.decode('utf-8')).encode('utf-8')
                    with open(out, 'wb') as f:
                        f.write(data)
            os.makedirs(os.path.join(AAR_RES, name), exist_ok=True)
            open(stamp, 'w').close()
    shutil.copytree(LIB_CLASSES, os.path.join(TARGET, 'classes'), dirs_exist_ok=True)
    return packages


def fix_values(text):
    text = re.sub(r'<attr ([^>]*?)format="[^"]*"([^>]*?)name="(android:[^"]+)"', r'<attr \1\2name="\3"', text)
    text = re.sub(r'<attr ([^>]*?)name="(android:[^"]+)"([^>]*?) format="[^"]*"', r'<attr \1name="\2"\3', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def res_dirs():
    dirs = [APP_RES] if os.path.isdir(APP_RES) else []
    dirs += sorted(d for d in glob.glob(os.path.join(AAR_RES, '*')) if os.path.isdir(os.path.join(d, 'res')))
    return [d if d == APP_RES else os.path.join(d, 'res') for d in dirs]


def write_ids(dirs):
    """Declares every @+id up front: some library layouts use @id/x before their @+id/x."""
    ids = set()
    for d in dirs:
        for f in glob.glob(os.path.join(d, '*', '*.xml')):
            with open(f, encoding='utf-8', errors='replace') as fh:
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_.]+)', fh.read()))
    path = os.path.join(AAR_RES, '_ids', 'res', 'values', 'ids.xml')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write('    <item type="id" name="%s"/>\n' % i)
        f.write('</resources>\n')
    return os.path.dirname(os.path.dirname(path))


def r_java_ids():
    ids = {}
    for package in KEPT:
        kind = None
        with open(os.path.join(JAVA, *package.split('.'), 'R.java'), encoding='utf-8') as f:
            for line in f:
                m = re.match(r'\s*public static final class (\w+)', line)
                if m:
                    kind = m.group(1)
                m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
                if m and kind != 'styleable':
                    ids[(kind, m.group(1))] = int(m.group(2))
    return ids


def style_names(dirs):
    names = {}
    for d in dirs:
        for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
            with open(f, encoding='utf-8', errors='replace') as fh:
                for n in re.findall(r'<style\s+name="([^"]+)"', fh.read()):
                    names.setdefault(n.replace('.', '_'), n)
    return names


def link(dirs, packages, symbols=None):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--no-crunch',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', APK,
           '--extra-packages', ':'.join(sorted(set(packages) - {APP_PACKAGE}))]
    for d in dirs:
        cmd += ['-S', d]
    if symbols:
        cmd += ['--output-text-symbols', symbols]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')


def write_public(dirs, symbols):
    present = {}
    with open(os.path.join(symbols, 'R.txt')) as f:
        for line in f:
            parts = line.split()
            if parts[0] == 'int' and parts[1] != 'styleable':
                present.setdefault(parts[1], []).append(parts[2])
    wanted = r_java_ids()
    styles = style_names(dirs)
    used = {v >> 16 & 0xff for v in wanted.values()}
    free = (t for t in range(2, 0x100) if t not in used)
    lines = []
    for kind, names in sorted(present.items()):
        pinned = [n for n in names if (kind, n) in wanted] if kind not in UNPINNABLE else []
        for n in pinned:
            real = styles.get(n, n) if kind == 'style' else n
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, real, wanted[(kind, n)]))
        if not pinned:
            n = sorted(names)[0]
            real = styles.get(n, n) if kind == 'style' else n
            lines.append('    <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, real, next(free)))
    path = os.path.join(AAR_RES, '_public', 'res', 'values', 'public.xml')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(lines))
    return os.path.dirname(os.path.dirname(path))


def main():
    packages = unpack()
    for stale in ('_ids', '_public'):
        shutil.rmtree(os.path.join(AAR_RES, stale), ignore_errors=True)
    dirs = res_dirs()
    dirs.append(write_ids(dirs))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols = os.path.join(TARGET, 'r-symbols')
    os.makedirs(symbols, exist_ok=True)
    link(dirs, packages, symbols)
    dirs.append(write_public(dirs, symbols))
    shutil.rmtree(GEN)
    os.makedirs(GEN)
    link(dirs, packages)
    for kept in KEPT:
        path = os.path.join(GEN, *kept.split('.'), 'R.java')
        if os.path.exists(path):
            os.remove(path)


if __name__ == '__main__':
    main()
