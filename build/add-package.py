#!/usr/bin/env python3
# Build step (build/resources.sh): adds the string-only package of SMALL.ap_ (built by aapt as 0x7f) to the resources.arsc of
# MAIN.ap_ under package id PKG (e.g. 0x84), its one type as type id 1: holder ids like 0x8401xxxx resolve.
# Where MAIN.ap_ does not exist yet, it is written as SMALL.ap_ with a table that holds the moved package alone: the app
# package's aapt run includes it (-I), so the app's resources can name the package's (@app.navigation5:id/sc_traversal).
import os, re, struct, sys, zipfile, shutil
main_ap, small_ap, pkg_id = sys.argv[1], sys.argv[2], int(sys.argv[3], 0)
alone = not os.path.exists(main_ap)
# Optional SHIFT (default 1): every type id of SMALL drops by it, the empty attr type giving up its id 1; with 0 the
# type ids stay as aapt gave them (attr 1, then the package's types in order, entries pinned by its public.xml).
shift = int(sys.argv[4]) if len(sys.argv) > 4 else 1

def chunks(buf, off, end):
    while off < end:
        t, hs, size = struct.unpack_from('<HHI', buf, off)
        yield off, t, hs, size
        off += size

def read_pool(buf, off):
    t, hs, size, n, ns, flags, ss, sts = struct.unpack_from('<HHIIIIII', buf, off)
    offs = struct.unpack_from('<%dI' % n, buf, off + hs)
    soffs = struct.unpack_from('<%dI' % ns, buf, off + hs + 4 * n)
    data_end = off + (sts if ns else size)
    strings = buf[off + ss:data_end]
    styles = buf[off + sts:off + size] if ns else b''
    return dict(flags=flags, offs=list(offs), soffs=list(soffs), strings=strings, styles=styles, n=n)

def raw_string(pool, i):
    # Returns the encoded bytes of string i (length prefix, data, terminator).
    s, o = pool['strings'], pool['offs'][i]
    if pool['flags'] & 0x100:  # UTF-8: char length, byte length, bytes, NUL
        p = o + (2 if s[o] & 0x80 else 1)
        blen = ((s[p] & 0x7f) << 8 | s[p + 1]) if s[p] & 0x80 else s[p]
        p += 2 if s[p] & 0x80 else 1
        return s[o:p + blen + 1]
    n = struct.unpack_from('<H', s, o)[0]
    hdr = 4 if n & 0x8000 else 2
    n = ((n & 0x7fff) << 16 | struct.unpack_from('<H', s, o + 2)[0]) if hdr == 4 else n
    return s[o:o + hdr + 2 * n + 2]

def write_pool(pool):
    strings = bytearray(pool['strings'])
    while len(strings) % 4: strings.append(0)
    n, ns = len(pool['offs']), len(pool['soffs'])
    hs = 28
    ss = hs + 4 * n + 4 * ns
    sts = ss + len(strings) if ns else 0
    size = ss + len(strings) + len(pool['styles'])
    return struct.pack('<HHIIIIII', 1, hs, size, n, ns, pool['flags'], ss, sts) + \
        struct.pack('<%dI' % n, *pool['offs']) + struct.pack('<%dI' % ns, *pool['soffs']) + bytes(strings) + pool['styles']

def encode_like(pool, text):
    if pool['flags'] & 0x100:
        b = text.encode('utf-8')
        assert len(text) < 128 and len(b) < 128
        return bytes([len(text), len(b)]) + b + b'\0'
    u = text.encode('utf-16-le')
    return struct.pack('<H', len(text)) + u + b'\0\0'

def decode(pool, i):
    r = raw_string(pool, i)
    if pool['flags'] & 0x100:
        p = 2 if r[0] & 0x80 else 1
        p += 2 if r[p] & 0x80 else 1
        return r[p:-1].decode('utf-8')
    hdr = 4 if struct.unpack_from('<H', r, 0)[0] & 0x8000 else 2
    return r[hdr:-2].decode('utf-16-le')

main = bytearray(struct.pack('<HHII', 2, 12, 40, 0) + struct.pack('<HHIIIIII', 1, 28, 28, 0, 0, 0, 28, 0)) if alone \
    else bytearray(zipfile.ZipFile(main_ap).read('resources.arsc'))
small = bytes(zipfile.ZipFile(small_ap).read('resources.arsc'))
_, mhs, msize = struct.unpack_from('<HHI', main, 0)
mcount = struct.unpack_from('<I', main, 8)[0]
mpool_off = mhs
mpool = read_pool(main, mpool_off)
mpool_size = struct.unpack_from('<I', main, mpool_off + 4)[0]
_, shs, ssize = struct.unpack_from('<HHI', small, 0)
spool = read_pool(small, shs)
base = mpool['n']
# Append the small table's values to the main value pool.
for i in range(spool['n']):
    text = decode(spool, i)
    mpool['offs'].append(len(mpool['strings']))
    mpool['strings'] += encode_like(mpool, text)
spkg_off = shs + struct.unpack_from('<I', small, shs + 4)[0]
pkg = bytearray(small[spkg_off:])
struct.pack_into('<I', pkg, 8, pkg_id)
phs = struct.unpack_from('<H', pkg, 2)[0]
if shift:  # the empty attr typeSpec that a public.xml makes aapt write would drop to id 0: leave it out
    pkg = pkg[:phs] + b''.join(pkg[off:off + size] for off, t, hs, size in chunks(pkg, phs, len(pkg))
                               if not (t in (0x0201, 0x0202) and pkg[off + 8] <= shift))
for off, t, hs, size in chunks(pkg, phs, len(pkg)):
    if t in (0x0201, 0x0202):  # type / typeSpec: ids drop by shift (one type: now id 1), values re-pointed into the main pool
        pkg[off + 8] -= shift
    if t == 0x0201:
        count, start = struct.unpack_from('<II', pkg, off + 12)
        for k in range(count):
            eo = struct.unpack_from('<I', pkg, off + hs + 4 * k)[0]
            if eo == 0xffffffff: continue
            e = off + start + eo
            esize = struct.unpack_from('<H', pkg, e)[0]
            # A bag (plural, array, style: flag 1) holds its count items (a name, then a value) after its header.
            for v in [e + esize + 4 + 12 * j for j in range(struct.unpack_from('<I', pkg, e + 12)[0])] \
                    if pkg[e + 2] & 1 else [e + esize]:
                if pkg[v + 3] == 0x03:
                    struct.pack_into('<I', pkg, v + 4, struct.unpack_from('<I', pkg, v + 4)[0] + base)
# The package's type names: the one type takes index 0, so type id 1 reads "string".
tpool_off = struct.unpack_from('<I', pkg, 12 + 256)[0]
tp = read_pool(pkg, tpool_off)
names = [decode(tp, i) for i in range(tp['n'])]
tp['offs'], tp['strings'] = [], b''
for name in [n for n in names if n != 'attr' or not shift] + [n for n in names if n == 'attr' and shift]:
    tp['offs'].append(len(tp['strings'])); tp['strings'] += encode_like(tp, name)
tp['strings'] = bytearray(tp['strings'])
new_tpool = write_pool(tp)
old_tsize = struct.unpack_from('<I', pkg, tpool_off + 4)[0]
pkg = pkg[:tpool_off] + new_tpool + pkg[tpool_off + old_tsize:]
delta = len(new_tpool) - old_tsize
kpool = struct.unpack_from('<I', pkg, 12 + 256 + 8)[0]
struct.pack_into('<I', pkg, 12 + 256 + 8, kpool + delta)
struct.pack_into('<I', pkg, 4, len(pkg))
new_pool = write_pool(mpool)
def without_library_tables(buf):
    # The app package's aapt run includes the feature tables (-I), so aapt gives it a shared-library table naming their
    # package ids, and writes the app's references to them as dynamic ones (type 7) to be mapped through it. The packages
    # keep those ids in this table, so the table maps nothing, and Robolectric's loader fails on ids above 0x7f in it
    # (signed bytes): it is left out, and the references become plain ones (plain_refs below).
    res = bytearray()
    for o, t, hs, size in chunks(buf, 0, len(buf)):
        c = bytearray(buf[o:o + size])
        if t == 0x0200:
            c = c[:hs] + b''.join(c[k:k + n] for k, kt, _, n in chunks(c, hs, len(c)) if kt != 0x0203)
            struct.pack_into('<I', c, 4, len(c))
        res += c
    return res
out = main[:mpool_off] + new_pool + without_library_tables(main[mpool_off + mpool_size:]) + pkg
struct.pack_into('<I', out, 4, len(out))
struct.pack_into('<I', out, 8, mcount + 1)
if alone:
    with zipfile.ZipFile(small_ap) as zs, zipfile.ZipFile(main_ap, 'w') as zo:
        for item in zs.infolist():
            zo.writestr(item, bytes(out) if item.filename == 'resources.arsc' else zs.read(item.filename))
    sys.exit()
# Layouts and navigation graphs (res/layout, res/transition) of the package hold references to its own resources
# (0x7f, as aapt built them alone): they move to PKG and drop by SHIFT like the table's types. Attributes the package
# declares itself (its attr type, id <= SHIFT, dropped above; with SHIFT 0 those the app package declares too), and ids it declares without pinning them in its public.xml
# (a graph's own id, named in the app's graph), stand for the app package's attributes and ids of the same names.
xml_dirs = ('res/layout/', 'res/transition/')
with zipfile.ZipFile(small_ap) as zs:
    has_xml = any(n.startswith(xml_dirs) and n.endswith('.xml') for n in zs.namelist())
if has_xml:
    import subprocess
    def specs(ap):
        dump = subprocess.run(['aapt', 'd', 'resources', ap], capture_output=True, text=True).stdout
        return {(m.group(2), m.group(3)): (int(m.group(1), 16), int(m.group(4), 16))
                for m in re.finditer(r'spec resource (0x7f[0-9a-f]{6}) [^:]+:(\w+)/(\w+): flags=(0x[0-9a-f]+)', dump)}
    main_specs = specs(main_ap)
    shared = {v: main_specs[k][0] for k, (v, flags) in specs(small_ap).items()
              if (k[0] == 'attr' and ((v >> 16) & 0xff <= shift or k in main_specs)) or (k[0] == 'id' and not flags & 0x40000000)}
def remap(v):
    if v >> 24 != 0x7f: return v
    if v in shared: return shared[v]
    t = (v >> 16) & 0xff
    return (pkg_id << 24) | ((t - shift) << 16) | (v & 0xffff)
def rewrite_xml(data):
    b = bytearray(data)
    off = struct.unpack_from('<H', b, 2)[0]
    while off < len(b):
        t, hs, size = struct.unpack_from('<HHI', b, off)
        if t == 0x0180:  # resource map: the attribute names' ids
            for q in range(off + hs, off + size, 4):
                struct.pack_into('<I', b, q, remap(struct.unpack_from('<I', b, q)[0]))
        elif t == 0x0102:  # start element: attribute values that are references (1) or attribute references (2)
            ext = off + hs
            astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
            for k in range(acount):
                a = ext + astart + k * asize
                if b[a + 15] in (1, 2):
                    struct.pack_into('<I', b, a + 16, remap(struct.unpack_from('<I', b, a + 16)[0]))
        off += size
    return bytes(b)
def plain_refs(data):
    b = bytearray(data)
    off = struct.unpack_from('<H', b, 2)[0]
    while off < len(b):
        t, hs, size = struct.unpack_from('<HHI', b, off)
        if t == 0x0102:  # start element: dynamic references to this package
            ext = off + hs
            astart, asize, acount = struct.unpack_from('<HHH', b, ext + 8)
            for k in range(acount):
                a = ext + astart + k * asize
                if b[a + 15] == 7 and b[a + 19] == pkg_id:
                    b[a + 15] = 1
        off += size
    return bytes(b)
dynamic_ref = re.compile(rb'\x08\x00\x00\x07...' + re.escape(bytes([pkg_id])), re.S)
tmp = main_ap + '.tmp'
with zipfile.ZipFile(main_ap) as zin, zipfile.ZipFile(tmp, 'w') as zout, zipfile.ZipFile(small_ap) as zsmall:
    for item in zin.infolist():
        data = bytes(out) if item.filename == 'resources.arsc' else zin.read(item.filename)
        if item.filename.startswith('res/') and item.filename.endswith('.xml') and dynamic_ref.search(data):
            data = plain_refs(data)
        zout.writestr(item, data)
    # The package's own files (drawables) that the main package does not hold already.
    have = set(zin.namelist())
    for item in zsmall.infolist():
        if item.filename.startswith('res/') and item.filename not in have:
            data = zsmall.read(item.filename)
            if item.filename.startswith(xml_dirs) and item.filename.endswith('.xml'):
                data = rewrite_xml(data)
            zout.writestr(item, data)
shutil.move(tmp, main_ap)
