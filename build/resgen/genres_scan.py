"""Source scanner for genres.py: finds the app's R references and, for each layout, the views its users look up."""
import os, re
from collections import defaultdict

PKG = 'com.fq.android.fangtai'
# literal ids in the code (kept values, fixed by res/values/public.xml): value -> name
LITERAL_IDS = {}
RTYPES = ('layout', 'id', 'string', 'drawable', 'mipmap', 'color', 'dimen', 'style', 'array', 'anim', 'menu',
          'raw', 'attr', 'styleable', 'xml', 'integer', 'bool', 'plurals', 'animator', 'font', 'interpolator')


def strip_comments(s):
    """Blanks comments (keeps newlines and string literals) so positions stay valid."""
    out = []
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if c == '/' and i + 1 < n and s[i + 1] == '/':
            j = s.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif c == '/' and i + 1 < n and s[i + 1] == '*':
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', s[i:j])); i = j
        elif c == '"':
            if s.startswith('"""', i):
                j = s.find('"""', i + 3)
                j = n if j < 0 else j + 3
            else:
                j = i + 1
                while j < n and s[j] != '"' and s[j] != '\n':
                    j += 2 if s[j] == '\\' else 1
                j = min(j + 1, n)
            out.append(s[i:j]); i = j
        elif c == "'":
            j = i + 1
            while j < n and s[j] != "'" and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            j = min(j + 1, n)
            out.append(s[i:j]); i = j
        else:
            out.append(c); i += 1
    return ''.join(out)


def blank_strings(s):
    return re.sub(r'"(?:\\.|[^"\\\n])*"', lambda m: '"' + ' ' * (len(m.group(0)) - 2) + '"', s)


class Cls:
    def __init__(self, name, start, end, ext, abstract, outer, f, kind):
        self.name, self.start, self.end, self.ext, self.abstract, self.outer, self.file, self.kind = \
            name, start, end, ext, abstract, outer, f, kind
        self.fields = {}
        self.fq = None
        self.impls = []


class SrcFile:
    def __init__(self, path, root):
        self.path = path
        self.rel = os.path.relpath(path, root)
        self.kt = path.endswith('.kt')
        raw = open(path, encoding='utf-8', errors='replace').read()
        self.text = strip_comments(raw)
        if LITERAL_IDS and re.search(r'\b21317\d{5}\b', self.text):
            self.text = re.sub(r'\b(21317\d{5})\b', lambda m: 'R.id.' + LITERAL_IDS[int(m.group(1))]
                               if int(m.group(1)) in LITERAL_IDS else m.group(1), self.text)
        self.code = blank_strings(self.text)
        m = re.search(r'^\s*package\s+([\w.]+)', self.code, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        self.star_imports = []
        for m in re.finditer(r'^\s*import\s+([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?\s*;?', self.code, re.M):
            if m.group(2):
                self.star_imports.append(m.group(1))
            else:
                self.imports[m.group(3) or m.group(1).rsplit('.', 1)[-1]] = m.group(1)
        self.classes = []
        self._find_classes()
        self.uses_app_r = self._uses_app_r()

    def _uses_app_r(self):
        r = self.imports.get('R')
        if r:
            return r == PKG + '.R'
        return self.pkg == PKG

    def match_brace(self, i):
        """i at '{': returns index after matching '}'."""
        d = 0
        s = self.code
        n = len(s)
        while i < n:
            c = s[i]
            if c == '{':
                d += 1
            elif c == '}':
                d -= 1
                if d == 0:
                    return i + 1
            i += 1
        return n

    def _find_classes(self):
        s = self.code
        if self.kt:
            pat = re.compile(r'((?:\b(?:abstract|open|inner|private|public|internal|data|sealed|final|protected)\s+)*)'
                             r'\b(class|interface|object)\s+([\w$]+)([^{\n]*)')
        else:
            pat = re.compile(r'((?:\b(?:abstract|public|private|protected|static|final)\s+)*)\b(class|interface|enum)\s+([\w$]+)'
                             r'(\s*<[^{]*?>)?([^{;]*)\{')
        for m in pat.finditer(s):
            if self.kt:
                tail = m.group(4)
                b = s.find('{', m.end())
                nl = s.find('\n', m.end())
                # header may span lines in Kotlin constructors; find brace before next declaration
                hdr_end = b if b >= 0 else len(s)
                header = s[m.start(4):hdr_end]
                if re.search(r'\b(class|fun|object)\s', header[len(tail):]) and b > nl > 0:
                    # no body
                    end = nl
                    body_start = nl
                else:
                    body_start = b
                    end = self.match_brace(b) if b >= 0 else len(s)
                ext = None
                em = re.search(r'\)\s*:\s*([\w.]+)|^\s*(?:<[^>]*>)?\s*:\s*([\w.]+)', header)
                if em:
                    ext = em.group(1) or em.group(2)
                impls = re.findall(r'[:,]\s*([\w.]+)', header)
                abstract = 'abstract' in m.group(1) or m.group(2) == 'interface'
                c = Cls(m.group(3), m.start(), end, ext, abstract, None, self, m.group(2))
                c.impls = impls
            else:
                b = m.end() - 1
                end = self.match_brace(b)
                hdr = m.group(5) or ''
                em = re.search(r'\bextends\s+([\w.]+)', hdr)
                ext = em.group(1) if em else None
                impls = re.findall(r'([\w.]+)\s*(?:<[^>]*>)?', hdr.split('implements', 1)[1]) if 'implements' in hdr else []
                abstract = 'abstract' in (m.group(1) or '') or m.group(2) == 'interface'
                c = Cls(m.group(3), m.start(), end, ext, abstract, None, self, m.group(2))
                c.impls = impls
            self.classes.append(c)
        # outer links
        for c in self.classes:
            best = None
            for o in self.classes:
                if o is not c and o.start < c.start and c.end <= o.end:
                    if best is None or o.start > best.start:
                        best = o
            c.outer = best
        for c in self.classes:
            names = []
            x = c
            while x:
                names.append(x.name)
                x = x.outer
            c.fq = (self.pkg + '.' if self.pkg else '') + '.'.join(reversed(names))
            c.binname = (self.pkg + '.' if self.pkg else '') + '$'.join(reversed(names))

    def class_at(self, pos):
        best = None
        for c in self.classes:
            if c.start <= pos < c.end and (best is None or c.start > best.start):
                best = c
        return best

    def top_class(self):
        tops = [c for c in self.classes if c.outer is None]
        base = os.path.splitext(os.path.basename(self.path))[0]
        for c in tops:
            if c.name == base:
                return c
        return tops[0] if tops else None


def stmt_start(s, pos):
    """Start of the statement containing pos (after the last ; { } at depth 0 going back)."""
    d = 0
    i = pos - 1
    while i >= 0:
        c = s[i]
        if c in ')]':
            d += 1
        elif c in '([':
            if d == 0:
                pass
            else:
                d -= 1
        elif c in ';{}' and d == 0:
            return i + 1
        elif c == '\n' and d == 0 and False:
            return i + 1
        i -= 1
    return 0


def scan_tree(roots):
    files = []
    for root in roots:
        for dp, dn, fn in os.walk(root):
            for f in sorted(fn):
                if f.endswith('.java') or f.endswith('.kt'):
                    files.append(SrcFile(os.path.join(dp, f), root))
    return files


RREF = re.compile(r'(?<![\w.])R\s*\.\s*(' + '|'.join(RTYPES) + r')\s*\.\s*(\w+)|\bcom\.fq\.android\.fangtai\.R\.(' + '|'.join(RTYPES) + r')\.(\w+)')


def r_refs(f):
    """(type, name, pos) for every app R reference in f."""
    out = []
    for m in RREF.finditer(f.code):
        if m.group(1):
            if not f.uses_app_r:
                continue
            out.append((m.group(1), m.group(2), m.start()))
        else:
            out.append((m.group(3), m.group(4), m.start()))
    return out


# ---------------------------------------------------------------- class files (android-all, libraries)
import struct, zipfile


def parse_class(data):
    """(name, super, access, has_ctx_attrs_ctor, interfaces) from a .class file."""
    off = 10
    (cnt,) = struct.unpack('>H', data[8:10])
    utf8 = {}
    classes = {}
    i = 1
    while i < cnt:
        tag = data[off]
        if tag == 1:
            (ln,) = struct.unpack('>H', data[off + 1:off + 3])
            utf8[i] = data[off + 3:off + 3 + ln].decode('utf-8', 'replace')
            off += 3 + ln
        elif tag in (3, 4):
            off += 5
        elif tag in (5, 6):
            off += 9; i += 1
        elif tag == 7:
            classes[i] = struct.unpack('>H', data[off + 1:off + 3])[0]; off += 3
        elif tag in (8, 16, 19, 20):
            off += 3
        elif tag in (9, 10, 11, 12, 17, 18):
            off += 5
        elif tag == 15:
            off += 4
        else:
            raise ValueError('bad tag %d' % tag)
        i += 1
    acc, this, sup, nif = struct.unpack('>HHHH', data[off:off + 8])
    off += 8
    ifs = []
    for k in range(nif):
        ifs.append(utf8[classes[struct.unpack('>H', data[off:off + 2])[0]]].replace('/', '.')); off += 2
    (nf,) = struct.unpack('>H', data[off:off + 2]); off += 2
    for k in range(nf):
        off += 6
        (na,) = struct.unpack('>H', data[off:off + 2]); off += 2
        for a in range(na):
            (al,) = struct.unpack('>I', data[off + 2:off + 6]); off += 6 + al
    (nm,) = struct.unpack('>H', data[off:off + 2]); off += 2
    ctor = False
    for k in range(nm):
        macc, mname, mdesc = struct.unpack('>HHH', data[off:off + 6]); off += 6
        if utf8.get(mname) == '<init>' and utf8.get(mdesc) == '(Landroid/content/Context;Landroid/util/AttributeSet;)V' and macc & 1:
            ctor = True
        (na,) = struct.unpack('>H', data[off:off + 2]); off += 2
        for a in range(na):
            (al,) = struct.unpack('>I', data[off + 2:off + 6]); off += 6 + al
    name = utf8[classes[this]].replace('/', '.')
    supn = utf8[classes[sup]].replace('/', '.') if sup else None
    return name, supn, acc, ctor, ifs


class ClassPath:
    def __init__(self, jars, dirs):
        self.zips = []
        for j in jars:
            try:
                self.zips.append(zipfile.ZipFile(j))
            except Exception:
                pass
        self.dirs = [d for d in dirs if os.path.isdir(d)]
        self.cache = {}
        self.zipnames = [set(z.namelist()) for z in self.zips]

    def get(self, fq):
        """fq may use '.' for inner classes; tries '$' forms."""
        if fq in self.cache:
            return self.cache[fq]
        res = None
        parts = fq.split('.')
        cands = []
        for k in range(len(parts), 0, -1):
            cands.append('/'.join(parts[:k]) + ('$' + '$'.join(parts[k:]) if parts[k:] else '') + '.class')
        for c in cands:
            for d in self.dirs:
                p = os.path.join(d, c)
                if os.path.exists(p):
                    res = parse_class(open(p, 'rb').read()); break
            if res:
                break
            for z, names in zip(self.zips, self.zipnames):
                if c in names:
                    res = parse_class(z.read(c)); break
            if res:
                break
        self.cache[fq] = res
        return res


# ---------------------------------------------------------------- call context helpers
IDENT = re.compile(r'[\w$]')


def enclosing_call(s, pos):
    """For an argument at pos: (callee name, index of '(', index where the callee expression starts, arg index).
    Passes over array initialisers inside the call. None when not inside a call."""
    d = 0
    i = pos - 1
    argi = 0
    while i >= 0:
        c = s[i]
        if c in ')]}':
            d += 1
        elif c in '([{':
            if d > 0:
                d -= 1
            elif c == '{':
                j = i - 1
                while j >= 0 and s[j] in ' \t\n':
                    j -= 1
                if j >= 0 and (s[j] in '(=,' or s[j] == ']'):
                    i -= 1
                    continue
                return None
            elif c == '[':
                return None
            else:
                j = i - 1
                while j >= 0 and s[j] in ' \t\n':
                    j -= 1
                # generic call  foo<T>(
                if j >= 0 and s[j] == '>':
                    k = s.rfind('<', 0, j)
                    if k > 0 and re.fullmatch(r'[\w.\s,?<>]*', s[k + 1:j]):
                        j = k - 1
                        while j >= 0 and s[j] in ' \t\n':
                            j -= 1
                e = j + 1
                while j >= 0 and IDENT.match(s[j]):
                    j -= 1
                name = s[j + 1:e]
                return name, i, j + 1, argi
        elif c == ',' and d == 0:
            argi += 1
        elif c == ';' and d == 0:
            return None
        i -= 1
    return None


def receiver(s, name_start):
    """Receiver expression text before '.name(' (or '' when none)."""
    j = name_start - 1
    while j >= 0 and s[j] in ' \t\n':
        j -= 1
    if j < 0 or s[j] != '.':
        return '', name_start
    if j > 0 and s[j - 1] == '?':
        j -= 1
    end = j
    j -= 1
    while j >= 0:
        while j >= 0 and s[j] in ' \t\n':
            j -= 1
        if j >= 0 and s[j] in ')]':
            d = 0
            while j >= 0:
                if s[j] in ')]':
                    d += 1
                elif s[j] in '([':
                    d -= 1
                    if d == 0:
                        break
                j -= 1
            j -= 1
            continue
        if j >= 0 and (IDENT.match(s[j]) or s[j] == '!'):
            while j >= 0 and (IDENT.match(s[j]) or s[j] == '!'):
                j -= 1
            k = j
            while k >= 0 and s[k] in ' \t\n':
                k -= 1
            if k >= 0 and s[k] == '.':
                j = k - 1
                if k > 0 and s[k - 1] == '?':
                    j = k - 2
                continue
            break
        break
    return s[j + 1:end].strip(), j + 1


def cast_before(s, start):
    """Type of a Java cast '(Type)' right before start (allowing extra '(' between), else None."""
    t = s[max(0, start - 200):start]
    m = re.search(r'\(\s*([A-Z][\w.]*|[a-z][\w]*(?:\.[\w]+)*\.[A-Z][\w.]*)\s*(?:<[^()]*>)?\s*\)\s*\(*\s*$', t)
    if m:
        return m.group(1)
    return None


def kt_cast_after(s, end):
    m = re.match(r'\s*\)*\s*as\??\s+([A-Z][\w.]*)', s[end:end + 120])
    return m.group(1) if m else None


def call_end(s, paren):
    d = 0
    i = paren
    while i < len(s):
        if s[i] in '([{':
            d += 1
        elif s[i] in ')]}':
            d -= 1
            if d == 0:
                return i + 1
        i += 1
    return len(s)


def stmt_bounds(s, pos):
    st = pos
    d = 0
    while st > 0:
        c = s[st - 1]
        if c in ')]':
            d += 1
        elif c in '([':
            if d == 0:
                pass
            else:
                d -= 1
        elif c in ';{}' and d == 0:
            break
        st -= 1
    return st
