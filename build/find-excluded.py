#!/usr/bin/env python3
"""Writes build/excluded-sources.txt: the files of src/main/java that do not compile with what the build holds.

Compiles everything (Kotlin first, then javac), drops each file that has an error, and repeats until all that is
left compiles. A developer's tool: run `mvn -q generate-sources` once before it (it needs the unpacked AARs and R).
Usage: python3 build/find-excluded.py [--keep-current]  (--keep-current starts from the current list)
"""
import os, re, shutil, subprocess, sys, tempfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(base)
t = 'target'
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=%s/cp.txt' % t], check=True,
               stdout=subprocess.DEVNULL)
jars = [p for p in open(t + '/cp.txt').read().strip().split(':') if p.endswith('.jar')]
# AAR classes: unpacked by prepare.sh into target/classes; keep a copy without the project's own classes
lib = t + '/libclasses'
if not os.path.isdir(lib):
    shutil.rmtree(t + '/classes', ignore_errors=True)
    subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True)
    shutil.copytree(t + '/classes', lib)
kcp_file = t + '/kotlinc-cp.txt'
if not os.path.exists(kcp_file):
    d = tempfile.mkdtemp()
    open(d + '/pom.xml', 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>k</artifactId>'
        '<version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>'
        'kotlin-compiler-embeddable</artifactId><version>2.1.0</version></dependency></dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', d + '/pom.xml', 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + os.path.abspath(kcp_file)], check=True, stdout=subprocess.DEVNULL)
kcp = open(kcp_file).read().strip()
cp = ':'.join(jars + [lib])


def files(root, exts):
    out = []
    for dp, _, fs in os.walk(root):
        out += [os.path.join(dp, f) for f in fs if f.endswith(exts)]
    return sorted(out)


src = 'src/main/java/'
allsrc = [f[len(src):] for f in files(src, ('.java', '.kt'))]
exfile = 'build/excluded-sources.txt'
excluded = set(open(exfile).read().split()) if '--keep-current' in sys.argv else set()
extra_java = files('stubs', '.java') + files(t + '/generated-sources/r', '.java') + files(t + '/apklib-src', '.java')
extra_kt = files('stubs', '.kt')
rnd = 0
while True:
    rnd += 1
    inc = [src + f for f in allsrc if f not in excluded]
    ktout = tempfile.mkdtemp(); jout = tempfile.mkdtemp()
    kts = [f for f in inc if f.endswith('.kt')] + extra_kt
    bad = set()
    why = {}
    if kts:
        r = subprocess.run(['java', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn', '-no-stdlib', '-no-reflect', '-Xnullability-annotations=@android.annotation:warn', '-Xnullability-annotations=@android.support.annotation:warn',
                            '-jvm-target', '1.8', '-d', ktout, '-cp', cp] + kts +
                           [f for f in inc if f.endswith('.java')] + extra_java, capture_output=True, text=True)
        for line in r.stderr.splitlines():
            m = re.match(r'(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? (?:error: )?', line)
            if m and ('error' in line or line.startswith('e: ')):
                bad.add(os.path.relpath(m.group(1), base))
                why.setdefault(os.path.relpath(m.group(1), base), line)
    if not bad:
        jf = tempfile.mktemp()
        open(jf, 'w').write('\n'.join(f for f in inc if f.endswith('.java')) + '\n' + '\n'.join(extra_java))
        r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xlint:none', '-source', '8', '-target', '8', '-encoding', 'UTF-8',
                            '-Xmaxerrs', '1000000', '-d', jout, '-cp', cp + ':' + ktout, '@' + jf], capture_output=True, text=True)
        lines = r.stderr.splitlines()
        for i, line in enumerate(lines):
            m = re.match(r'(\S+?\.java):\d+: error:', line)
            if m:
                bad.add(os.path.relpath(m.group(1), base))
                why.setdefault(os.path.relpath(m.group(1), base), ' | '.join(lines[i:i + 4]))
        if r.returncode and not bad:
            print(r.stderr[-3000:]); sys.exit(1)
    outside = sorted(b for b in bad if not b.startswith(src))
    if outside:
        print('errors outside src/main/java:', outside[:20]); print((r.stderr if r else '')[-4000:]); sys.exit(1)
    print('round %d: %d files with errors, %d included' % (rnd, len(bad), len(inc) - len(bad)), flush=True)
    if not bad:
        break
    excluded |= {b[len(src):] for b in bad}
    with open(t + '/exclusion-reasons.txt', 'a' if rnd > 1 else 'w') as f:
        f.write(''.join('%d %s: %s\n' % (rnd, b[len(src):], why.get(b, '')) for b in sorted(bad)))
open(exfile, 'w').write(''.join(f + '\n' for f in sorted(excluded)))
print('excluded %d of %d' % (len(excluded), len(allsrc)))
