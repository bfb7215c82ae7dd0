#!/usr/bin/env python3
"""Keeps the text of branches cut from the first commit's files, out of the build.

Where a merged class lost a branch that no code selects (README, "Cut branches"), the first commit's lines of
that branch are written verbatim to cut/<path under src/main/java>.cut, in their order, with the line number
they had. Only whole blocks count (at least MIN consecutive lines that were deleted, or replaced by at most
two lines such as a comment and a throw); a mended line is not a cut. The folder is no source root.
usage: tools/keep-cuts.py [paths under src/main/java...]   (default: every file changed since the first commit)
"""
import difflib, os, subprocess, sys

MIN = 4
os.chdir(subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip())
first = subprocess.run(["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]
paths = sys.argv[1:] or subprocess.run(["git", "diff", "--name-only", first, "--", "src/main/java"],
                                       capture_output=True, text=True).stdout.split()
norm = lambda l: " ".join(l.split())
total = 0
for path in paths:
    path = path if path.startswith("src/main/java/") else "src/main/java/" + path
    old = subprocess.run(["git", "show", f"{first}:{path}"], capture_output=True, text=True)
    if old.returncode != 0 or not os.path.exists(path):
        continue
    a = old.stdout.splitlines()
    b = open(path, encoding="utf-8", errors="replace").read().splitlines()
    blocks = []
    sm = difflib.SequenceMatcher(None, [norm(l) for l in a], [norm(l) for l in b], autojunk=False)
    for tag, i1, i2, j1, j2 in sm.get_opcodes():
        if tag in ("delete", "replace") and i2 - i1 >= MIN and (tag == "delete" or j2 - j1 <= 2):
            blocks.append((i1, a[i1:i2]))
    out = "cut/" + path[len("src/main/java/"):] + ".cut"
    if not blocks:
        if os.path.exists(out):
            os.remove(out)
        continue
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write(f"// Cut from {path} (first commit {first[:10]}): blocks that left the file, mostly branches that no\n"
                f"// code selects and whose classes exist in no file and no served library, some replaced by a call to the\n"
                f"// served library (README, \"Cut branches\"). Out of the build; kept verbatim.\n")
        for start, lines in blocks:
            f.write(f"\n// ---- first commit, line {start + 1}\n")
            f.write("\n".join(lines) + "\n")
    n = sum(len(l) for _, l in blocks)
    total += n
    print(f"{n:6d}  {out}")
print(f"{total:6d}  lines kept under cut/")
