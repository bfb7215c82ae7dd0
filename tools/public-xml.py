#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource id that the code holds as a number.

The holder classes (unnamed/StringResourceIds.java, LayoutRes.java, ...) keep resource ids as int literals;
their field name is the resource name and the literal's type byte its type. A field is pinned when a resource
of that type and name is defined, in src/main/res or in an AAR's res (unpacked by the build under
target/aar/main); the first holder to name an id wins. Run it after adding resources:
    python3 tools/public-xml.py
"""
import os, re, glob, sys
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(top, 'src/main/java')
res_dirs = [os.path.join(top, 'src/main/res')] + glob.glob(os.path.join(top, 'target/aar/res/*/res'))
TYPES = {0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x09: 'font', 0x0a: 'id',
         0x0b: 'integer', 0x0d: 'layout', 0x14: 'string'}

defined, plus_ids = set(), set()
for rd in res_dirs:
    for d in os.listdir(rd) if os.path.isdir(rd) else []:
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(rd, d)):
            p = os.path.join(rd, d, f)
            if f == 'public.xml': continue
            if kind != 'values':
                defined.add((kind, f.split('.')[0]))
            text = open(p, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
            for m in re.finditer(r'<(string|color|dimen|integer|attr|item|declare-styleable|bool|array|string-array|integer-array|plurals|style|drawable)\b([^>]*)>', text):
                tag, attrs = m.group(1), m.group(2)
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name: continue
                t = re.search(r'\btype="([^"]+)"', attrs)
                kind2 = t.group(1) if tag == 'item' and t else tag
                defined.add((kind2, name.group(1)))
            for m in re.finditer(r'@\+id/([\w.]+)', text):
                plus_ids.add(m.group(1))

# aapt v1 reads public.xml before the layouts: an id that only a layout creates (@+id) is declared here too
declare = {i for i in plus_ids if ('id', i) not in defined}
defined |= {('id', i) for i in plus_ids}
pins, used_ids = {}, set()
for f in sorted(glob.glob(os.path.join(src, 'unnamed/*.java'))):
    for m in re.finditer(r'\bint\s+(\w+)\s*=\s*(21\d{8}|0x7f[0-9a-fA-F]{6})\b', open(f, encoding='utf-8').read()):
        name, v = m.group(1), int(m.group(2), 0)
        kind = TYPES.get((v >> 16) & 0xff)
        if not kind or (kind, name) not in defined or (kind, name) in pins or v in used_ids: continue
        pins[(kind, name)] = v; used_ids.add(v)
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- written by tools/public-xml.py from the id holder classes: do not edit by hand -->', '<resources>']
for (kind, name), v in sorted(pins.items(), key=lambda kv: kv[1]):
    if kind == 'id' and name in declare:
        out.append(f'    <item type="id" name="{name}" />')
    out.append(f'    <public type="{kind}" name="{name}" id="0x{v:08x}" />')
out.append('</resources>\n')
os.makedirs(os.path.join(top, 'src/main/res/values'), exist_ok=True)
target = os.path.join(top, 'src/main/res/values/public.xml')
text = '\n'.join(out)
if not os.path.exists(target) or open(target).read() != text:  # unchanged: keep its time, so aapt is not rerun
    open(target, 'w').write(text)
print(f'{len(pins)} ids pinned')
