"""Rewrites an AAR's res/ in place into the forms that Debian's aapt (v1) reads: <id> as an id
item, aapt2 macros written out where they are used, forward @id references as @+id, framework
attrs not redeclared, each attr once per styleable, no folder or framework attr above API 29,
fractional dimens in the item form."""
import pathlib, re, shutil, sys

res = pathlib.Path(sys.argv[1])
framework_attrs = set(pathlib.Path(sys.argv[2]).read_text().split())
for d in list(res.iterdir()):  # the framework that aapt links against is API 29
    if re.search(r"-v(3\d|[4-9]\d)\b", d.name):
        shutil.rmtree(d)
macros = {}
for f in res.glob("values*/*.xml"):
    for name, value in re.findall(r'<macro name="([^"]+)"[^>]*>([^<]*)</macro>', f.read_text(encoding="utf-8")):
        macros[name] = value.strip()


def expand(text):
    for _ in range(5):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split("\n"):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)


for f in res.glob("*/*.xml"):
    s = f.read_text(encoding="utf-8")
    t = expand(s)
    if f.parent.name.startswith("layout"):
        t = t.replace('"@id/', '"@+id/')
    if f.parent.name.startswith("values"):
        t = re.sub(r"<id\s+name=", '<item type="id" name=', t)
        t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        t = re.sub(r"<macro\b[^>]*>.*?</macro>", "", t, flags=re.S)
        t = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                   lambda m: m.group(0) if m.group(1) in framework_attrs else "", t)
        t = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', t)
        t = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe, t, flags=re.S)
    if t != s:
        f.write_text(t, encoding="utf-8")
