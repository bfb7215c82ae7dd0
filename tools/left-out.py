#!/usr/bin/env python3
"""Writes build/left-out.txt: finds the largest set of files of src/main/java and stubs/ that compiles
together (with the R classes): compile the candidates (kotlinc then javac), drop every file with an error
plus every file that names a dropped class, repeat until clean; everything else is left out.
Candidates: the app's files, less the library pieces that ../shared/survey/library-pieces.txt lists
(build/pieces-in.txt takes some back in), less io/ and com/appodeal/.
Needs a build's target/ (AAR classes, R) and target/cp.txt:
    mvn -q generate-sources dependency:build-classpath -DincludeScope=compile -Dmdep.outputFile=target/cp.txt
usage: python3 tools/left-out.py OUTDIR"""
import os, re, subprocess, sys, collections
OUT = sys.argv[1]; os.makedirs(OUT, exist_ok=True)
M = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
S = 'src/main/java/'
lib = set(S + l.split()[0] for l in open(os.path.join(M, '../shared/survey/library-pieces.txt')) if l.startswith('   '))
lib -= set(S + x for x in open(os.path.join(M, 'build/pieces-in.txt')).read().split())
allf = []
for top in ('src/main/java', 'stubs'):
    for root, _, fs in os.walk(os.path.join(M, top)):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                allf.append(os.path.relpath(os.path.join(root, f), M))
if len(sys.argv) > 2:
    cand = set(open(sys.argv[2]).read().split())
else:
    cand = set(f for f in allf if f not in lib and not f.startswith((S + 'io/', S + 'com/appodeal')))
text = {f: open(os.path.join(M, f), encoding='utf-8', errors='replace').read() for f in allf}
pkg = {f: (re.search(r'^\s*package\s+([\w.]+)', t, re.M) or [None, ''])[1] for f, t in text.items()}
simple = {f: os.path.basename(f).split('.')[0] for f in allf}
# top-level class names declared in each file (Kotlin files may declare several)
decl = {f: set(re.findall(r'^(?:public |internal |private |open |abstract |final |sealed |data |enum |annotation |inline |value )*(?:class|interface|object|enum class|@interface|enum)\s+(\w+)', t, re.M)) | {simple[f]} for f, t in text.items()}
def strip(t):  # comments and strings name nothing; a.b.Name is a qualified use, not a same-package one
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S); t = re.sub(r'//[^\n]*', '', t)
    return re.sub(r'"(?:[^"\\\n]|\\.)*"', '""', t)
words = {f: set(re.findall(r'(?<![.\w])[A-Z]\w*\b', strip(t))) for f, t in text.items()}
def dotted(t):  # every run of two or more dotted name parts, as re.search(r'\bfq\b') would find it
    out = set()
    for d in set(re.findall(r'\w+(?:\.\w+)+', t)):
        ps = d.split('.'); out.update('.'.join(ps[i:j]) for i in range(len(ps)) for j in range(i + 2, len(ps) + 1))
    return out
fqs = {f: dotted(t) for f, t in text.items()}
imports = {f: set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', t, re.M)) for f, t in text.items()}
why = {}
def users_of(dropped):
    """files in cand that may name a class declared in a dropped file"""
    out = set()
    for d in dropped:
        p = pkg[d]
        for n in decl[d]:
            fq = p + '.' + n
            for f in cand:
                if f == d: continue
                if (n in words[f] and ((pkg[f] == p and not any(i.endswith('.' + n) and i != fq for i in imports[f])) or any(i == fq or i.startswith(fq + '.') or i == p + '.*' for i in imports[f]))) or fq in fqs[f]:
                    out.add(f); why.setdefault(f, d)
    return out
K = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin')
kcp = ':'.join(['/root/.m2/repository/org/jetbrains/annotations/23.0.0/annotations-23.0.0.jar', f'{K}/kotlin-compiler-embeddable/2.2.21/kotlin-compiler-embeddable-2.2.21.jar', f'{K}/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar',
                f'{K}/kotlin-script-runtime/2.2.21/kotlin-script-runtime-2.2.21.jar', f'{K}/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
                f'{K}/kotlin-daemon-embeddable/2.2.21/kotlin-daemon-embeddable-2.2.21.jar'] +
               [os.path.join(r, f) for r, _, fs in os.walk(os.path.expanduser('~/.m2/repository/org/jetbrains/intellij/deps/trove4j')) for f in fs if f.endswith('.jar')] +
               [os.path.join(r, f) for r, _, fs in os.walk(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm')) for f in fs if f.endswith('.jar')][:1])
cp = ':'.join([os.path.join(M, 'target/classes')] + [e for e in open(os.path.join(M, 'target/cp.txt')).read().strip().split(':') if e.endswith('.jar')])
stubs = []
subprocess.run(['bash', '-c', f'rm -rf {OUT}/r; cp -r {M}/target/generated-sources/r {OUT}/r'])
rsrc = [os.path.join(r, f) for r, _, fs in os.walk(f'{OUT}/r') for f in fs]
it = 0
while True:
    it += 1
    kt = [os.path.join(M, f) for f in sorted(cand) if f.endswith('.kt')] + [s for s in stubs if s.endswith('.kt')]
    jv = [os.path.join(M, f) for f in sorted(cand) if f.endswith('.java')] + [s for s in stubs if s.endswith('.java')] + rsrc
    open(f'{OUT}/java.txt', 'w').write('\n'.join(jv))
    errs = collections.Counter()
    subprocess.run(['rm', '-rf', f'{OUT}/kc', f'{OUT}/jc']); os.makedirs(f'{OUT}/kc'); os.makedirs(f'{OUT}/jc')
    if kt:
        open(f'{OUT}/kargs.txt', 'w').write('\n'.join(kt + jv))
        r = subprocess.run(['java', '-Xmx6g', '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                            '-jvm-target', '17', '-Xnullability-annotations=@android.annotation:warn', '-nowarn',
                            f'-Xplugin={K}/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar',
                            '-cp', cp, '-d', f'{OUT}/kc', f'@{OUT}/kargs.txt'], capture_output=True, text=True, cwd=OUT)
        open(f'{OUT}/kt.log', 'w').write(r.stdout + r.stderr)
        for m in re.finditer(r'^(\S+?\.kt):\d+:\d+: error:', r.stdout + r.stderr, re.M):
            errs[os.path.relpath(os.path.abspath(os.path.join(OUT, m.group(1))), M)] += 1
    if not errs:
        r = subprocess.run(['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8', '-cp', f'{OUT}/kc:{cp}',
                            '-d', f'{OUT}/jc', f'@{OUT}/java.txt'], capture_output=True, text=True, cwd=OUT)
        open(f'{OUT}/javac.log', 'w').write(r.stdout + r.stderr)
        for m in re.finditer(r'^(\S+?\.java):\d+: error:', r.stdout + r.stderr, re.M):
            errs[os.path.relpath(os.path.abspath(os.path.join(OUT, m.group(1))), M)] += 1
    bad = {f for f in errs if f in cand}
    stub_bad = [f for f in errs if f not in cand]
    if stub_bad: print('errors outside the candidates (stubs?):', stub_bad[:10])
    print(f'round {it}: {len(cand)} candidates, {len(bad)} with errors ({"kotlin" if kt and any(f.endswith(".kt") for f in errs) else "java"})', flush=True)
    if not bad:
        break
    drop = set(bad)
    frontier = set(bad)
    while frontier:
        u = users_of(frontier) - drop
        drop |= u; frontier = u
    cand -= drop
    with open(f'{OUT}/dropped.txt', 'a') as log:  # each dropped file, with the dropped file it names (or its error count)
        log.write(''.join(f'{f}\t{errs[f] if f in bad else "<- " + why.get(f, "?")}\n' for f in sorted(drop)))
open(f'{OUT}/included.txt', 'w').write('\n'.join(sorted(cand)) + '\n')
inc = sorted(cand)
head = open(os.path.join(M, 'build/left-out.txt')).read().split('# --- generated')[0].rstrip() + '\n'
lines = ['# --- generated by tools/left-out.py: everything is left out but the files below, which compile together',
         '# (the rest is not brought in yet; the README says what stays out and why)', '**']
lines += ['!' + f for f in inc]
open(os.path.join(M, 'build/left-out.txt'), 'w').write(head + '\n'.join(lines) + '\n')

print(f'{len(cand)} files compile together: {OUT}/included.txt')
