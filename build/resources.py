#!/usr/bin/env python3
"""Compiles src/main/res and the AARs' res/ with Debian's aapt against framework-res.apk.

Writes the R classes (the app's package, every package whose R the code names, every AAR's package)
to target/generated-sources/r and the resource package to target/resources.ap_, which Robolectric
loads through com/android/tools/test_config.properties. Ids keep the values that the first commit's
R pieces (src/main/java/**/R.java, R$*.java) give them: they are pinned in a generated public.xml.
"""
import glob, hashlib, os, re, shutil, subprocess, sys

T = os.environ.get('BUILD_DIR', os.path.abspath('target'))
FW = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = 'src/main/AndroidManifest.xml'


def dedupe_attrs(m):
    seen = set()
    def one(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return re.sub(r'\s*<attr\b[^>]*?\bname="([^"]+)"[^>]*/>', one, m.group(0))


def aar_res():
    dirs, pkgs = [], []
    for d in sorted(glob.glob(T + '/aars/*/')):
        name = os.path.basename(d.rstrip('/'))
        m = re.search(r'package="([^"]+)"', open(d + 'AndroidManifest.xml').read()) if os.path.exists(d + 'AndroidManifest.xml') else None
        if m:
            pkgs.append(m.group(1))
        # the support libraries (28.0.0) are there for the old classes that the refresh layout's classes use;
        # their resources are the same as those of their AndroidX successors
        if not os.path.isdir(d + 'res') or not os.listdir(d + 'res') or name.endswith('-28.0.0'):
            continue
        out = T + '/aar-res/' + name
        if not os.path.exists(out + '.done'):
            shutil.rmtree(out, ignore_errors=True)
            shutil.copytree(d + 'res', out)
            macros = {}
            for f in glob.glob(out + '/values*/*.xml'):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
            for q in glob.glob(out + '/*-v3[0-9]') + glob.glob(out + '/*-v3[0-9]-*'):
                shutil.rmtree(q)  # newer than the API 29 framework
            # framework-res.apk is API 29: it has no android:lStar; Debian's aapt is aapt1: it takes ids as
            # <item type="id">, has no <macro>, and refuses an attribute named twice in one styleable
            for f in glob.glob(out + '/**/*.xml', recursive=True):
                s = open(f, encoding='utf-8').read()
                t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
                t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'\s*<macro name=[^>]*>.*?</macro>', '', t, flags=re.S)
                t = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], t)
                t = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)', r'\1\2', t)
                t = re.sub(r'(<attr\b[^>]*\bname="android:[^"]+")\s+format="[^"]*"', r'\1', t)
                t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                if '/layout' in f:
                    t = t.replace('"@id/', '"@+id/')
                t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe_attrs, t, flags=re.S)
                if t != s:
                    open(f, 'w', encoding='utf-8').write(t)
            open(out + '.done', 'w').close()
        dirs.append(out)
    return dirs, pkgs


def code_packages():
    pkgs = set()
    for f in glob.glob('src/main/java/**/*.*', recursive=True):
        base = os.path.basename(f)
        if base == 'R.java' or base.startswith('R$'):
            pkgs.add(os.path.dirname(f)[len('src/main/java/'):].replace('/', '.'))
            continue
        for m in re.finditer(r'^import ([\w.]+)\.R(\$\w+)?\b', open(f, encoding='utf-8', errors='replace').read(), re.M):
            pkgs.add(m.group(1))
    return pkgs


def pinned_ids():
    ids = {}
    for f in glob.glob('src/main/java/**/R*.java', recursive=True):
        base = os.path.basename(f)
        if base == 'R.java':
            s = open(f, encoding='utf-8').read()
            for cm in re.finditer(r'class (\w+)\s*\{(.*?)\n    \}', s, re.S):
                for m in re.finditer(r'\b(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6})\b', cm.group(2)):
                    ids.setdefault((cm.group(1), m.group(1)), int(m.group(2), 16))
        elif base.startswith('R$'):
            t = base[2:-5]
            for m in re.finditer(r'\b(\w+)\s*=\s*(0x7f[0-9a-fA-F]{6})\b', open(f, encoding='utf-8').read()):
                ids.setdefault((t, m.group(1)), int(m.group(2), 16))
    return ids


def restore_lstar(gen):
    """Puts android:lStar (API 31, absent from the API 29 framework) back into ColorStateListItem,
    which androidx.core reads as R.styleable.ColorStateListItem_android_lStar."""
    for f in glob.glob(gen + '/**/R.java', recursive=True):
        s = open(f, encoding='utf-8').read()
        m = re.search(r'(int\[\] ColorStateListItem = \{\s*)0x010101a5, 0x0101031f, ', s)
        if not m:
            continue
        s = s.replace(m.group(0), m.group(1) + '0x010101a5, 0x0101031f, 0x01010647, ')
        s = re.sub(r'ColorStateListItem_(alpha|lStar) = (\d+);', lambda x: f'ColorStateListItem_{x.group(1)} = {int(x.group(2)) + 1};', s)
        s = s.replace('public static final int ColorStateListItem_android_color = 0;',
                      'public static final int ColorStateListItem_android_color = 0;\n        public static final int ColorStateListItem_android_lStar = 2;')
        open(f, 'w', encoding='utf-8').write(s)


def aapt(res_dirs, pkgs, gen, apk, symbols=None):
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FW, '-J', gen, '-F', apk, '--extra-packages', ':'.join(sorted(pkgs))]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    if symbols:
        cmd += ['--output-text-symbols', symbols]
    for d in res_dirs:
        cmd += ['-S', d]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')


def inputs_stamp():
    h = hashlib.sha1()
    files = [MANIFEST] + glob.glob('src/main/res/**', recursive=True) + glob.glob('src/main/assets/**', recursive=True) \
        + glob.glob('src/main/java/**/R*.java', recursive=True) + glob.glob(T + '/aar-files/*')
    for f in sorted(files):
        if os.path.isfile(f):
            st = os.stat(f)
            h.update(f'{f}:{st.st_size}:{st.st_mtime_ns}'.encode())
    return h.hexdigest()


def main():
    cfg = T + '/classes/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    root = os.getcwd()
    with open(cfg + '/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={root}/{MANIFEST}\n')
        f.write(f'android_resource_apk={T}/resources.ap_\n')
        f.write(f'android_merged_assets={root}/src/main/assets\n')
        f.write('android_custom_package=com.ixlalor.bbs.beta\n')
    stamp, stamp_file = inputs_stamp(), T + '/resources.stamp'
    if os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(T + '/resources.ap_') \
            and os.path.exists(T + '/classes/com/android/tools/test_config.properties'):
        return  # nothing changed since the last run
    aars, aar_pkgs = aar_res()
    pkgs = (code_packages() | set(aar_pkgs)) - {'com.ixlalor.bbs.beta'}
    main_res = T + '/res-main'
    shutil.rmtree(main_res, ignore_errors=True)
    if os.path.isdir('src/main/res'):
        shutil.copytree('src/main/res', main_res)
    os.makedirs(main_res + '/values', exist_ok=True)
    # first pass: which resources exist
    sym = T + '/r-symbols'
    os.makedirs(sym, exist_ok=True)
    aapt([main_res] + aars, [], T + '/r-pass1', T + '/pass1.ap_', sym)
    exist = set()
    for line in open(sym + '/R.txt'):
        p = line.split()
        if len(p) >= 3 and p[1] != 'styleable':
            exist.add((p[1], p[2]))
    pins = pinned_ids()
    declared = set()  # ids that the project's values declare already
    for f in glob.glob('src/main/res/values*/*.xml'):
        for a, b in re.findall(r'<item\s+type="id"\s+name="([^"]+)"|<item\s+name="([^"]+)"\s+type="id"',
                               open(f, encoding='utf-8').read()):
            declared.add(a or b)
    with open(main_res + '/values/public.xml', 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n), v in sorted(pins.items(), key=lambda x: x[1]):
            # aapt1 keeps type 0x01 for attr: anim (0x01 in the pieces) can't keep its values
            if (t, n) in exist and t != 'anim':
                if t == 'id' and n not in declared:  # aapt1 wants a pinned id defined in values, not only by a layout's @+id
                    out.write(f'  <item type="id" name="{n}"/>\n')
                out.write(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
        out.write('</resources>\n')
    gen = T + '/generated-sources/r'
    shutil.rmtree(gen, ignore_errors=True)
    aapt([main_res] + aars, pkgs, gen, T + '/resources.ap_')
    restore_lstar(gen)
    open(stamp_file, 'w').write(stamp)


main()
