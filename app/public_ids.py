#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: each resource that src/main/res defines gets the id that
the first commit's R files (left out of the compile) give it, so numeric ids in the code keep their
values. Run it after adding resources."""
import glob, os, re

main = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main')
ids = {}
for path in glob.glob(main + '/java/com/norvivel/zysx/R*.java') + glob.glob(main + '/java/com/shop/kt/R$*.java') \
        + glob.glob(main + '/java/com/mob/*/R$*.java'):
    kind = None
    for line in open(path, encoding='utf-8'):
        c = re.search(r'class (?:R\$)?(\w+)', line)
        if c and c.group(1) != 'R':
            kind = c.group(1)
        d = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if d and kind and kind != 'styleable':
            ids[(kind, d.group(1))] = int(d.group(2), 0)

defined = set()
for path in glob.glob(main + '/res/*/*'):
    folder, name = os.path.basename(os.path.dirname(path)).split('-')[0], os.path.basename(path)
    if name == 'public.xml':
        continue
    text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
    if folder == 'values':
        for kind, res in re.findall(r'<(string|color|dimen|style|attr|plurals|array|string-array|integer|bool|item type="id")'
                                    r'[^>]*?name="([^"]+)"', text):
            defined.add(({'string-array': 'array', 'item type="id"': 'id'}.get(kind, kind), res.replace('.', '_')))
    else:
        defined.add((folder, name.split('.')[0]))
    defined.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))

lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by app/public_ids.py. -->', '<resources>']
for kind, name in sorted(defined, key=lambda k: ids.get(k, 0)):
    # aapt 1 wants attr as the first type: attrs keep aapt's ids (the code reads them through styleables).
    if (kind, name) in ids and kind != 'attr':
        lines.append(f'    <public type="{kind}" name="{name}" id="0x{ids[(kind, name)]:08x}" />')
# aapt 1 takes a public id only where values/ defines it, not where a layout's @+id does.
lines += [f'    <item type="id" name="{name}" />' for kind, name in sorted(defined) if kind == 'id']
lines.append('</resources>')
open(main + '/res/values/public.xml', 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
