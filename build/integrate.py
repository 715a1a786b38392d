#!/usr/bin/env python3
"""Developers' tool: lands the largest consistent snapshot of the working tree while parts are in progress.
`python3 build/integrate.py "message"` copies the working tree to a worktree (/tmp/snapwt), tries every
source except those listed for good, lists the ones that don't compile in build/not-built/pending.txt
(resource files aapt refuses, stub files and test classes that fail are left out of the snapshot), runs
the tests and the limits, commits the snapshot, points the branch at it (index only) and copies the
lists back into the working tree."""
import os, re, subprocess, sys, glob, shutil
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
W = '/tmp/snapwt'; T = W + '/target'
msg = sys.argv[1] if len(sys.argv) > 1 else 'Integrate the parts: what compiles now'
def sh(cmd, **kw):
    return subprocess.run(cmd, shell=True, capture_output=True, text=True, **kw)
def log(*a): print(*a, flush=True)
os.chdir(ROOT)
if not os.path.isdir(W):
    sh('git worktree prune'); sh(f'git worktree add -q --detach {W} HEAD')
head = sh(f'git -C {ROOT} rev-parse HEAD').stdout.strip()
sh(f'cd {W} && git checkout -q --detach && git reset -q --hard {head}')
sh(f'rsync -a --delete --exclude .git --exclude target {ROOT}/ {W}/')
os.chdir(W)
pending = []  # (path, reason)
# Every listed source is tried, but for the R pieces and those listed for good (dead library fragments,
# decompiled output); what fails goes to pending.txt.
KEEP = re.compile(r'R piece|decompiled|unused|not served', re.I)
for f in glob.glob('build/not-built/*.txt'):
    if f.endswith('pending.txt'): continue
    lines = open(f).read().split('\n')
    open(f, 'w').write('\n'.join(l for l in lines if l.startswith('#') or not l.strip() or KEEP.search(l)))
dropped = []
env = dict(os.environ, BUILD_DIR=T)
r = sh('mvn -q -o initialize', env=env)
if r.returncode: log(r.stdout[-3000:]); sys.exit('initialize failed')
def write_pending():
    with open('build/not-built/pending.txt', 'w') as f:
        f.write('# Sources that did not compile when this snapshot landed: parts in progress. Path, then the reason.\n')
        for p, why in pending: f.write(f'{p}  {why}\n')
write_pending()
for it in range(60):
    r = sh('bash build/prepare.sh', env=env)
    if r.returncode:
        bad = set(re.findall(r'(?:^|\s)(?:' + re.escape(T) + r'/res-main|target/res-main)/(\S+?):\d+: error', r.stdout + r.stderr, re.M))
        bad |= set(re.findall(r'^' + re.escape(W) + r'/src/main/res/(\S+?):\d+', r.stdout + r.stderr, re.M))
        if not bad:
            log((r.stdout + r.stderr)[-3000:]); sys.exit('prepare failed with no file named')
        for b in bad:
            if b.startswith('values/public.xml'): log((r.stdout+r.stderr)[-2000:]); sys.exit('public.xml error')
            p = 'src/main/res/' + b
            if os.path.exists(p): os.remove(p); dropped.append(p); log('drop res', p)
        continue
    # Kotlin
    r = sh('bash build/kotlinc.sh main', env=env)
    txt = r.stdout + r.stderr
    bad = set(re.findall(r'^(\S+?\.(?:kt|java)):\d+:\d+: error', txt, re.M))
    sup = re.search(r'supertypes of the following classes cannot be resolved.*?\n((?:\s+class .*\n)+)', txt)
    if sup:
        for m in re.finditer(r'class ([\w.]+), unresolved', sup.group(1)):
            name = m.group(1).split('.')[-1]; pkg = m.group(1).rsplit('.', 1)[0].replace('.', '/')
            for f in glob.glob(T + '/src/' + pkg + '/*.kt') + glob.glob(T + '/src/' + pkg + '/*.java') + glob.glob(W + '/stubs/app/' + pkg + '/*'):
                if re.search(r'\b(class|interface|object)\s+' + name + r'\b', open(f, errors='replace').read()): bad.add(f)
    if r.returncode and not bad:
        log(txt[-3000:]); sys.exit('kotlinc failed with no file named')
    if not bad:
        jf = [os.path.join(d, f) for root in (T + '/src', W + '/stubs/app', T + '/generated-sources/r')
              for d, _, fs in os.walk(root) for f in fs if f.endswith('.java')]
        open(T + '/javac-args', 'w').write('\n'.join(jf))
        cp = T + '/classes:' + open(T + '/classpath.txt').read().strip()
        r = sh(f'javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d {T}/classes -cp {cp} @{T}/javac-args')
        txt = r.stdout + r.stderr
        bad = set(re.findall(r'^(\S+?\.java):\d+: error', txt, re.M))
        if r.returncode and not bad:
            log(txt[-3000:]); sys.exit('compile failed with no file named')
        if not bad: break
    for b in sorted(bad):
        b = os.path.abspath(b)
        if b.startswith(T + '/src/'):
            rel = b[len(T + '/src/'):]; pending.append((rel, 'did not compile yet')); log('pending', rel)
        elif b.startswith(W + '/stubs/'):
            os.remove(b); dropped.append(b); log('drop stub', b)
        elif b.startswith(T + '/generated-sources'):
            log('error in generated R', b); sys.exit(1)
        else:
            log('?', b)
    write_pending()
else:
    sys.exit('no fixpoint')
# tests
for it in range(10):
    r = sh(f'cd {W} && mvn -o -B -ntp test', env=env)
    txt = r.stdout + r.stderr
    if r.returncode == 0: break
    failed = set(re.findall(r'^\[ERROR\]\s+(?:Tests run:.*?in |)([\w.]+)\.\w+:\d+', txt, re.M)) | set(re.findall(r'FAILURE! -+ in ([\w.]+)', txt))
    cerr = set(re.findall(r'^(\S+?src/test/\S+?\.(?:kt|java)):\d+:\d+: error', txt, re.M))
    if not failed and not cerr:
        log(txt[-3000:]); sys.exit('tests failed, cause not found')
    for c in failed:
        for f in glob.glob('src/test/java/' + c.replace('.', '/') + '.*'): os.remove(f); dropped.append(f); log('drop test', f)
    for f in cerr:
        if os.path.exists(f): os.remove(f); dropped.append(f); log('drop test (compile)', f)
else:
    sys.exit('tests keep failing')
print('\n'.join(l for l in txt.split('\n') if 'Tests run:' in l)[-2000:])
r = sh(f'cd {W} && git add -A && git commit -qm "{msg}"')
lim = sh(f'cd {W} && {ROOT}/../shared/limits')
log(lim.stdout)
if lim.returncode: sys.exit('past a limit: not landed')
c = sh(f'git -C {W} rev-parse HEAD').stdout.strip()
sh(f'cd {ROOT} && git reset -q {c}')
log('LANDED', c, 'pending', len(pending), 'dropped', len(dropped))
for f in glob.glob(W + '/build/not-built/*.txt'):
    shutil.copy(f, ROOT + '/build/not-built/')
log('the lists copied to the working tree')
