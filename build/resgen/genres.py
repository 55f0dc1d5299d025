#!/usr/bin/env python3
"""Generates the app's Android resources (src/main/res) from the R names that the code uses.

Re-runnable: scans src/main/java and stubs (.java, .kt) for R references and creates only what is missing.
Files it wrote earlier and that nobody changed since (sha1 in genres.state.json) are written anew; every other
existing file is kept (values files only get the names they lack appended). Run: python3 build/resgen/genres.py
Options: --res DIR (default src/main/res), --report FILE.
"""
import os, sys, re, glob, json, hashlib, argparse
from collections import defaultdict, Counter
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import genres_scan
from genres_scan import scan_tree, ClassPath, r_refs, PKG
from genres_data import *

BASE = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
STATE = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'genres.state.json')
A = 'http://schemas.android.com/apk/res/android'
genres_scan.LITERAL_IDS.update(LITERAL_IDS)
from genres_an import Analyzer

LAYOUT_GROUPS = ('android.widget.LinearLayout', 'android.widget.RelativeLayout', 'android.widget.FrameLayout',
                 'android.widget.TableLayout', 'android.widget.GridLayout', 'android.support.v7.widget.CardView',
                 'android.widget.RadioGroup', 'android.support.design.widget.CoordinatorLayout',
                 'android.support.design.widget.AppBarLayout', 'android.widget.AbsoluteLayout')
SCROLLS = ('android.widget.ScrollView', 'android.widget.HorizontalScrollView', 'android.support.v4.widget.NestedScrollView')
ABSTRACT_MAP = {'android.view.ViewGroup': 'android.widget.LinearLayout', 'android.widget.AbsListView': 'android.widget.ListView',
                'android.widget.AdapterView': 'android.widget.ListView', 'android.widget.CompoundButton': 'android.widget.CheckBox',
                'android.widget.AbsSeekBar': 'android.widget.SeekBar', 'android.widget.AbsSpinner': 'android.widget.Spinner',
                'android.widget.ViewAnimator': 'android.widget.ViewFlipper', 'android.view.View': 'android.view.View'}
SHORT_OK = ('android.widget.', 'android.webkit.')


class Gen:
    def __init__(self, res, report):
        self.res = res
        self.report_path = report
        self.allstate = json.load(open(STATE)) if os.path.exists(STATE) else {}
        self.state = self.allstate.get(os.path.abspath(res), {})
        self.newstate = {}
        self.rep = defaultdict(list)
        self.counts = Counter()
        self.expect = []

    # ------------------------------------------------------------------ files
    def owned(self, rel):
        p = os.path.join(self.res, rel)
        if not os.path.exists(p):
            return True
        h = hashlib.sha1(open(p, 'rb').read()).hexdigest()
        return self.state.get(rel) == h

    def write(self, rel, data, kind):
        p = os.path.join(self.res, rel)
        if isinstance(data, str):
            data = data.encode('utf-8')
        if os.path.exists(p):
            if not self.owned(rel):
                self.rep['kept (changed by hand, not rewritten)'].append(rel)
                return False
            if open(p, 'rb').read() == data:
                self.newstate[rel] = hashlib.sha1(data).hexdigest()
                return True
        os.makedirs(os.path.dirname(p), exist_ok=True)
        open(p, 'wb').write(data)
        self.newstate[rel] = hashlib.sha1(data).hexdigest()
        self.counts[kind] += 1
        return True

    def existing_names(self, rtype):
        """Names of rtype already defined by files this script does not own."""
        out = set()
        tags = {'string': ('string',), 'color': ('color',), 'dimen': ('dimen',), 'style': ('style',),
                'array': ('array', 'string-array', 'integer-array'), 'id': ('item',), 'attr': ('attr',),
                'styleable': ('declare-styleable',)}[rtype]
        for p in glob.glob(os.path.join(self.res, 'values*', '*.xml')):
            rel = os.path.relpath(p, self.res)
            if rel in GEN_VALUES.values() and self.owned(rel):
                continue
            s = open(p, encoding='utf-8').read()
            for t in tags:
                for m in re.finditer(r'<%s\b[^>]*\bname="([^"]+)"' % t, s):
                    if t == 'item' and 'type="id"' not in m.group(0):
                        continue
                    out.add(m.group(1).replace('.', '_'))
        return out

    def existing_files(self, folder):
        out = set()
        for p in glob.glob(os.path.join(self.res, folder + '*', '*')):
            rel = os.path.relpath(p, self.res)
            if rel in self.state and self.owned(rel):
                continue
            out.add(os.path.splitext(os.path.basename(p))[0].split('.')[0])
        return out

    # ------------------------------------------------------------------ scan
    def scan(self):
        roots = [os.path.join(BASE, 'src/main/java'), os.path.join(BASE, 'stubs')]
        self.files = scan_tree([r for r in roots if os.path.isdir(r)])
        cpf = os.path.join(BASE, 'target/cp.txt')
        jars = [p for p in open(cpf).read().strip().split(':') if p.endswith('.jar')] if os.path.exists(cpf) else []
        jars += glob.glob(os.path.join(BASE, 'target/aars/main/*/classes.jar')) + glob.glob(os.path.join(BASE, 'target/aars/main/*/libs/*.jar'))
        if not jars:
            self.rep['warnings'].append('no class path (target/cp.txt, target/aars): class checks are weak')
        self.cp = ClassPath(jars, [os.path.join(BASE, 'target/libclasses'), os.path.join(BASE, 'target/classes')])
        self.refs = defaultdict(set)
        self.ref_files = defaultdict(set)
        for f in self.files:
            for t, n, p in r_refs(f):
                self.refs[t].add(n)
                self.ref_files[(t, n)].add(f.rel)
        for n in GETIDENTIFIER_MIPMAPS:
            self.refs['mipmap'].add(n)
        for n in LITERAL_IDS.values():
            self.refs['id'].add(n)
        self.an = Analyzer(self.files, self.cp)
        self.an.collect()
        self.an.attribute()
        self.lib_names = self.library_names()

    def library_names(self):
        """type -> names that the AAR resources define (R.txt of each unpacked AAR)."""
        out = defaultdict(set)
        for p in glob.glob(os.path.join(BASE, 'target/aars/main/*/R.txt')):
            for line in open(p):
                parts = line.split()
                if len(parts) >= 3:
                    out[parts[1]].add(parts[2])
        for d in glob.glob(os.path.join(BASE, 'target/aars/main/*/res')):
            for q in glob.glob(os.path.join(d, '*', '*')):
                folder = os.path.basename(os.path.dirname(q)).split('-')[0]
                if folder != 'values':
                    out[folder].add(os.path.splitext(os.path.basename(q))[0].split('.')[0])
                    if folder == 'layout':
                        out['id'] |= set(re.findall(r'@\+id/(\w+)', open(q, encoding='utf-8', errors='replace').read()))
                    continue
                s = open(q, encoding='utf-8', errors='replace').read()
                for m in re.finditer(r'<(string|color|dimen|style|attr|integer|bool|string-array|array|integer-array|item)\b([^>]*)\bname="([^"]+)"', s):
                    t = m.group(1)
                    if t == 'item':
                        tm = re.search(r'type="(\w+)"', m.group(2))
                        if not tm:
                            continue
                        t = tm.group(1)
                    t = {'string-array': 'array', 'integer-array': 'array'}.get(t, t)
                    out[t].add(m.group(3).replace('.', '_'))
                for m in re.finditer(r'<declare-styleable\s+name="(\w+)"\s*>(.*?)</declare-styleable>', s, re.S):
                    out['styleable'].add(m.group(1))
                    for a in re.findall(r'<attr\s+name="([\w:]+)"', m.group(2)):
                        out['styleable'].add(m.group(1) + '_' + a.replace(':', '_'))
        return out

    # ------------------------------------------------------------------ layouts
    def concrete(self, t, where):
        an = self.an
        sup, abstract, exists, ctor = an.info(t)
        if not exists:
            self.rep['view classes absent from the tree and libraries (kept by name; add them or re-run)'].append('%s (%s)' % (t, where))
            return t
        if abstract:
            if t in ABSTRACT_MAP:
                return ABSTRACT_MAP[t]
            subs = [s for s in an.subs.get(t, []) if not an.by_fq[s].abstract]
            if subs:
                self.rep['abstract view classes replaced by a concrete subclass'].append('%s -> %s (%s)' % (t, subs[0], where))
                return subs[0]
            for s in an.supers(t)[1:]:
                if s in ABSTRACT_MAP and ABSTRACT_MAP[s] != 'android.view.View':
                    self.rep['abstract view classes replaced (check the cast)'].append('%s -> %s (%s)' % (t, ABSTRACT_MAP[s], where))
                    return ABSTRACT_MAP[s]
            self.rep['abstract view classes kept (no concrete class)'].append('%s (%s)' % (t, where))
            return t
        if t in an.by_fq:
            c = an.by_fq[t]
            s = c.file.code
            if not (re.search(r'\b%s\s*\(\s*(?:final\s+)?(?:@\w+\s+)?Context\s+\w+\s*,\s*(?:final\s+)?(?:@\w+\s+)?AttributeSet\s+\w+\s*\)' % re.escape(c.name), s)
                    or (c.file.kt and ('AttributeSet' in s))):
                self.rep['project views without a (Context, AttributeSet) constructor (inflation fails)'].append('%s (%s)' % (t, where))
        elif not ctor and an.is_view(t):
            self.rep['library views without a (Context, AttributeSet) constructor'].append('%s (%s)' % (t, where))
        return t

    def merge_types(self, types, where):
        an = self.an
        ts = [t for t in types if t]
        c = Counter(ts)
        uniq = list(c)
        specific = [t for t in uniq if t != 'android.view.View']
        if not specific:
            return 'android.view.View'
        best = [t for t in specific if all(an.is_sub(t, u) or u == 'android.view.View' for u in uniq)]
        if best:
            return best[0]
        # unknown (absent) classes: take the one that the known ones allow
        pick = max(specific, key=lambda t: (c[t], t))
        self.rep['ids used with classes that no single class satisfies (most used kept)'].append('%s: %s -> %s' % (where, ', '.join(sorted(specific)), pick))
        return pick

    def short(self, t):
        for p in SHORT_OK:
            if t.startswith(p) and '.' not in t[len(p):]:
                return t[len(p):]
        if t in ('android.view.View', 'android.view.ViewStub', 'android.view.SurfaceView', 'android.view.TextureView'):
            return t[len('android.view.'):]
        return self.binary(t)

    def binary(self, t):
        """Class name as the inflater loads it (inner classes with '$')."""
        an = self.an
        if t in an.by_fq:
            return an.by_fq[t].binname
        r = self.cp.get(t)
        return r[0] if r else t

    def is_group(self, t):
        sup = self.an.supers(t)
        return any(g in sup for g in LAYOUT_GROUPS) or any(s in sup for s in SCROLLS)

    def layout_model(self):
        an = self.an
        model = defaultdict(lambda: defaultdict(lambda: {'types': [], 'parents': set(), 'radio': False, 'lp': set()}))
        for lk in an.lookups:
            if not lk.layouts:
                continue
            for L in lk.layouts:
                v = model[L][lk.id]
                if lk.kind == 'radio':
                    v['radio'] = True
                else:
                    v['types'].append(lk.type)
                if lk.parent:
                    v['parents'].add(lk.parent)
        # Kotlin synthetic imports
        for f, L in an.synthetic:
            for name, t in self.synthetic_names(f, L):
                model[L][name]['types'].append(t)
        # layout-params casts: the parent class a view needs
        for (L, i, cls) in self.lp_needs():
            if i in model[L]:
                model[L][i]['lp'].add(cls)
        roots = defaultdict(list)
        for a in an.anchors:
            if a.root:
                roots[a.layout].append(a.root)
        return model, roots

    def synthetic_names(self, f, L):
        s = f.code
        declared = set(re.findall(r'\b(?:val|var|fun)\s+(\w+)', s))
        out = []
        names = set(re.findall(r'\b([a-z][a-z0-9]*_[a-z0-9_]+)\b', s)) - declared - {L}
        for n in sorted(names):
            if not re.search(r'\b%s\s*\.' % n, s) and not re.search(r'[(,]\s*(?:\w+\.)?%s\s*[,)]' % n, s):
                continue
            t = SYNTHETIC_TYPES.get((L, n))
            if t is None:
                uses = ' '.join(re.findall(r'\b%s\s*\.\s*(\w+)' % n, s))
                if n.startswith('et_'):
                    t = 'android.widget.EditText'
                elif re.search(r'\b(text|setText)\b', uses):
                    t = 'android.widget.TextView'
                elif re.search(r'\b(layoutManager|setHasFixedSize|adapter)\b', uses):
                    t = 'android.support.v7.widget.RecyclerView'
                elif re.search(r'\b(setChecked|isChecked)\b', uses) or re.search(r'\b%s\.setChecked' % n, s):
                    t = 'android.widget.CheckBox'
                elif re.search(r'\bsetImage\w*', uses) or n.startswith('iv_'):
                    t = 'android.widget.ImageView'
                elif n.startswith('ll_'):
                    t = 'android.widget.LinearLayout'
                else:
                    t = 'android.view.View'
            out.append((n, t))
        return out

    def lp_needs(self):
        an = self.an
        out = []
        for f in self.files:
            s = f.code
            pats = [r'\(\s*([\w.]+)\.LayoutParams\s*\)\s*(?:this\.)?(\w+)\s*\.\s*getLayoutParams\(\)',
                    r'(?:this\.)?(\w+)\s*\.\s*setLayoutParams\(\s*new\s+([\w.]+)\.LayoutParams\b',
                    r'(?:itemView\.|this\.)?(\w+)\s*\.\s*(?:getLayoutParams\(\)|layoutParams)\s+as\s+([\w.]+)\.LayoutParams',
                    r'(?:itemView\.|this\.)?(\w+)\s*\.\s*layoutParams\s*=\s*([\w.]+)\.LayoutParams\(']
            for k, p in enumerate(pats):
                for m in re.finditer(p, s):
                    if k == 0:
                        cls, var = m.group(1), m.group(2)
                    else:
                        var, cls = m.group(1), m.group(2)
                    fq = an.resolve(f, cls)
                    if fq not in ('android.widget.LinearLayout', 'android.widget.RelativeLayout', 'android.widget.FrameLayout'):
                        continue
                    c = f.class_at(m.start())
                    lk = None
                    x = c
                    while x is not None and lk is None:
                        lk = an.var_ids.get((x.fq, var))
                        x = x.outer
                    if lk is not None and lk.layouts:
                        for L in lk.layouts:
                            out.append((L, lk.id, fq))
                    for sf, L in an.synthetic:
                        if sf is f:
                            out.append((L, var, fq))
        return out

    def gen_layouts(self):
        an = self.an
        model, roots = self.layout_model()
        have = self.existing_files('layout')
        lib = self.lib_names.get('layout', set())
        for L in sorted(self.refs['layout']):
            if L in lib and L not in model:
                self.rep['layouts left to the libraries'].append(L)
                continue
            ids = model.get(L, {})
            if L in have:
                p = glob.glob(os.path.join(self.res, 'layout*', L + '.xml'))
                txt = ''.join(open(q, encoding='utf-8').read() for q in p)
                miss = [i for i in ids if not re.search(r'@\+?id/%s"' % re.escape(i), txt)]
                if miss:
                    self.rep['hand-kept layouts lacking ids that code looks up'].append('%s: %s' % (L, ' '.join(sorted(miss))))
                continue
            self.write('layout/%s.xml' % L, self.layout_xml(L, ids, roots.get(L, [])), 'layout')
        if self.expect_path:
            with open(self.expect_path, 'w') as o:
                for L in sorted(self.refs['layout']):
                    o.write('L\t%s\n' % L)
                for x in self.expect:
                    o.write('V\t%s\t%s\t%s\n' % x)

    def layout_xml(self, L, ids, roots):
        an = self.an
        cls = {}
        for i, v in sorted(ids.items()):
            ts = list(v['types'])
            if v['radio']:
                ts.append('android.widget.RadioButton')
            mt = self.merge_types(ts, '%s/%s' % (L, i))
            self.expect.append((L, i, self.binary(mt)))
            cls[i] = self.concrete(mt, '%s/%s' % (L, i))
        children = defaultdict(list)   # parent id (None = root) -> ids
        groups = [i for i in sorted(cls) if 'android.widget.RadioGroup' in an.supers(cls[i])]
        anon_radio = []
        for i in sorted(cls):
            v = ids[i]
            placed = False
            if v['radio'] and 'android.widget.RadioButton' in an.supers(cls[i]):
                if groups:
                    children[groups[0]].append(i)
                else:
                    anon_radio.append(i)
                placed = True
            for p in sorted(v['parents']):
                if p == i or p not in cls or self.ancestor(children, i, p):
                    continue
                if cls[p] == 'android.view.View':
                    cls[p] = 'android.widget.LinearLayout'
                if self.is_group(cls[p]) or (cls[p] not in an.by_fq and not an.info(cls[p])[2]):
                    children[p].append(i)
                    placed = True
                else:
                    self.rep['views looked up inside a view that cannot hold children (put beside it)'].append('%s: %s in %s (%s)' % (L, i, p, cls[p]))
            if not placed:
                children[None].append(i)
        root = self.merge_types(roots, L + ' root') if roots else 'android.widget.LinearLayout'
        root = self.concrete(root, L + ' root')
        if root == 'android.view.View':
            root = 'android.widget.LinearLayout'
        lines = []
        rootgroup = self.is_group(root) or root in an.by_fq and 'android.view.ViewGroup' in an.supers(root)
        top = children[None]
        if not rootgroup and (top or anon_radio):
            self.rep['layouts whose root class (from the code) cannot hold the looked-up views; root made LinearLayout'].append('%s (%s)' % (L, root))
            root = 'android.widget.LinearLayout'
            rootgroup = True
        attrs = ' xmlns:android="%s"' % A + ' android:layout_width="match_parent" android:layout_height="match_parent"'
        if root == 'android.widget.LinearLayout' or self.sub_of(root, 'android.widget.LinearLayout'):
            attrs += ' android:orientation="vertical"'
        body = []
        inner = top + (['__radio__'] if anon_radio else [])
        if anon_radio:
            children['__radio__'] = anon_radio
            cls['__radio__'] = 'android.widget.RadioGroup'
        self.emit_children(body, root, inner, children, cls, ids, 2)
        if root in SCROLLS or any(self.sub_of(root, s) for s in SCROLLS):
            body = ['  <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">'] + \
                   ['  ' + b for b in body] + ['  </LinearLayout>'] if body else []
        tag = self.short(root)
        out = ['<?xml version="1.0" encoding="utf-8"?>']
        if body:
            out.append('<%s%s>' % (tag, attrs))
            out += body
            out.append('</%s>' % tag)
        else:
            out.append('<%s%s />' % (tag, attrs))
        return '\n'.join(out) + '\n'

    def sub_of(self, a, b):
        return b in self.an.supers(a)

    def ancestor(self, children, i, p):
        """True when p is already below i (placing i under p would loop)."""
        stack = list(children.get(i, []))
        seen = set()
        while stack:
            x = stack.pop()
            if x == p:
                return True
            if x in seen:
                continue
            seen.add(x)
            stack += children.get(x, [])
        return False

    def emit_children(self, out, parent_cls, kids, children, cls, ids, ind, depth=0):
        if depth > 8:
            return
        # views whose layout params need another parent class go into a wrapper of that class
        wrap = defaultdict(list)
        plain = []
        for k in kids:
            lp = ids[k]['lp'] if k in ids else set()
            need = [c for c in lp if not self.sub_of(parent_cls, c)]
            if need:
                wrap[sorted(need)[0]].append(k)
            else:
                plain.append(k)
        for k in plain:
            self.emit_view(out, k, children, cls, ids, ind, depth, parent_cls)
        for w, ks in sorted(wrap.items()):
            t = self.short(w)
            o = ' android:orientation="vertical"' if w == 'android.widget.LinearLayout' else ''
            out.append(' ' * ind + '<%s android:layout_width="match_parent" android:layout_height="wrap_content"%s>' % (t, o))
            for k in ks:
                self.emit_view(out, k, children, cls, ids, ind + 2, depth, w)
            out.append(' ' * ind + '</%s>' % t)

    def emit_view(self, out, k, children, cls, ids, ind, depth, parent_cls):
        c = cls[k]
        tag = self.short(c)
        pad = ' ' * ind
        a = '' if k == '__radio__' else ' android:id="@+id/%s"' % k
        w = 'match_parent' if self.is_group(c) or c in ('android.support.v7.widget.RecyclerView', 'android.widget.ListView') else 'wrap_content'
        a += ' android:layout_width="%s" android:layout_height="wrap_content"' % w
        if self.sub_of(c, 'android.widget.LinearLayout'):
            a += ' android:orientation="vertical"'
        if c in self.an.by_fq and 'getBackground()' in self.an.by_fq[c].file.code:
            a += ' android:background="@android:color/transparent"'
        if k in VIEW_TEXT and self.sub_of(c, 'android.widget.TextView'):
            a += ' android:text="%s"' % VIEW_TEXT[k]
        elif self.sub_of(c, 'android.widget.Button') and not self.sub_of(c, 'android.widget.CompoundButton'):
            word = button_word(k)
            if word:
                a += ' android:text="%s"' % word
        kids = children.get(k, [])
        if kids:
            out.append(pad + '<%s%s>' % (tag, a))
            if c in SCROLLS or any(self.sub_of(c, s) for s in SCROLLS):
                out.append(pad + '  <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
                self.emit_children(out, 'android.widget.LinearLayout', kids, children, cls, ids, ind + 4, depth + 1)
                out.append(pad + '  </LinearLayout>')
            else:
                self.emit_children(out, c, kids, children, cls, ids, ind + 2, depth + 1)
            out.append(pad + '</%s>' % tag)
        else:
            out.append(pad + '<%s%s />' % (tag, a))

    # ------------------------------------------------------------------ values
    def values_file(self, rtype, entries):
        """Appends the entries (name -> xml line) that are missing to the generated values file."""
        rel = GEN_VALUES[rtype]
        p = os.path.join(self.res, rel)
        have = self.existing_names(rtype)
        if os.path.exists(p) and not self.owned(rel):
            # hand-edited: append only what it lacks
            s = open(p, encoding='utf-8').read()
            add = [x for n, x in entries if n not in have]
            if add:
                s = s.replace('</resources>', ''.join('    %s\n' % x for x in add) + '</resources>')
                open(p, 'w', encoding='utf-8').write(s)
                self.counts['values ' + rtype] += len(add)
            return
        keep = []
        if os.path.exists(p):
            keep = []
        lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
        lines += ['    ' + x for n, x in entries if n not in have]
        lines.append('</resources>')
        self.write(rel, '\n'.join(lines) + '\n', 'values ' + rtype)

    def skip_lib(self, rtype, names):
        lib = self.lib_names.get(rtype, set())
        out = []
        for n in sorted(names):
            if n in lib and rtype not in ('id', 'string'):
                self.rep['names left to the libraries (%s)' % rtype].append(n)
            else:
                out.append(n)
        return out

    def gen_values(self):
        # ids: every referenced id that no layout holds
        model_ids = set()
        for p in glob.glob(os.path.join(self.res, 'layout*', '*.xml')) + glob.glob(os.path.join(self.res, 'menu', '*.xml')):
            model_ids |= set(re.findall(r'@\+id/(\w+)', open(p, encoding='utf-8').read()))
        ids = sorted(n for n in self.refs['id'] if (n not in model_ids and n not in self.lib_names.get('id', set()))
                     or n in LITERAL_IDS.values())
        self.values_file('id', [(n, '<item type="id" name="%s" />' % n) for n in ids])
        # public ids
        pub = [(n, '<public type="id" name="%s" id="0x%08x" />' % (n, v)) for v, n in sorted(LITERAL_IDS.items())]
        rel = GEN_VALUES['public']
        if self.owned(rel):
            self.write(rel, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join('    %s\n' % x for n, x in pub) + '</resources>\n', 'values public')
        # strings
        table = load_strings()
        ent = []
        have_s = self.existing_names('string')
        for n in self.skip_lib('string', self.refs['string']):
            if n in have_s:
                continue
            if n in table:
                ent.append((n, '<string name="%s">%s</string>' % (n, xml_text(table[n]))))
            else:
                self.rep['strings without words in genres_strings.tsv (name used as text)'].append(n)
                ent.append((n, '<string name="%s">%s</string>' % (n, xml_text(n.replace('_', ' ')))))
        self.values_file('string', ent)
        self.values_file('color', [(n, '<color name="%s">%s</color>' % (n, color_for(n))) for n in self.skip_lib('color', self.refs['color'])])
        self.values_file('dimen', [(n, '<dimen name="%s">%s</dimen>' % (n, dimen_for(n))) for n in self.skip_lib('dimen', self.refs['dimen'])])
        ent = []
        for n in self.skip_lib('style', self.refs['style']):
            name = n.replace('_', '.') if n not in STYLES and '_' in n else n
            parent, items = STYLES.get(n, ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true'}))
            body = ''.join('<item name="%s">%s</item>' % kv for kv in items.items())
            ent.append((n, '<style name="%s" parent="%s">%s</style>' % (name, parent, body)))
        self.values_file('style', ent)
        ent = []
        for n in self.skip_lib('array', self.refs['array']):
            if n in FRAME_ARRAYS:
                ent.append((n, '<array name="%s">%s</array>' % (n, ''.join('<item>@drawable/%s_%d</item>' % (n, i) for i in range(1, FRAME_ARRAYS[n] + 1)))))
            else:
                items = ARRAYS.get(n)
                if items is None:
                    self.rep['arrays without items in genres_data.ARRAYS'].append(n)
                    items = [n]
                ent.append((n, '<string-array name="%s">%s</string-array>' % (n, ''.join('<item>%s</item>' % xml_text(i) for i in items))))
        self.values_file('array', ent)
        ent = []
        for n in sorted(self.refs['styleable']):
            if n in self.lib_names.get('styleable', set()):
                self.rep['names left to the libraries (styleable)'].append(n)
                continue
            base = n.split('_')[0] if n not in STYLEABLES else n
            if base in STYLEABLES:
                attrs = ''.join('<attr name="%s" format="%s" />' % a for a in STYLEABLES[base])
                ent.append((base, '<declare-styleable name="%s">%s</declare-styleable>' % (base, attrs)))
            else:
                self.rep['styleables without attrs in genres_data.STYLEABLES'].append(n)
        for n in sorted(self.refs['attr']):
            if n not in self.lib_names.get('attr', set()):
                ent.append((n, '<attr name="%s" format="reference" />' % n))
        if ent:
            self.values_file('attr', ent)

    # ------------------------------------------------------------------ files: drawables, mipmaps, anims, menus, raw
    def bitmap_uses(self):
        out = set()
        for f in self.files:
            s = f.code
            for m in re.finditer(r'(?:decodeResource\s*\([^;]*?|\(\s*BitmapDrawable\s*\)\s*[^;]*?)R\.(drawable|mipmap)\.(\w+)', s):
                out.add((m.group(1), m.group(2)))
        return out

    def stateful(self, name):
        """How code uses a drawable: 'checked', 'selected', 'pressed' when it sets that state on the same view."""
        states = set()
        n = name
        for f in self.files:
            s = f.code
            if n not in s:
                continue
            for m in re.finditer(r'(?:(\w+)\s*\.\s*)?(?:set\w*(?:Resource|Drawable\w*|Image\w*)|setBackground\w*)\s*\([^;]*R\.(?:drawable|mipmap)\.%s\b' % re.escape(n), s):
                v = m.group(1)
                if not v:
                    continue
                for st in ('Checked', 'Selected', 'Pressed', 'Enabled'):
                    if re.search(r'\b%s\s*\.\s*set%s\s*\(' % (re.escape(v), st), s):
                        states.add(st.lower())
        if re.search(r'selector|_sel$|_select|check|radio|switch|tab_', n):
            states.add('selected')
        return states

    def gen_art(self):
        bitmaps = self.bitmap_uses()
        for kind in ('drawable', 'mipmap'):
            have = self.existing_files(kind)
            for n in self.skip_lib(kind, self.refs[kind]):
                if n in have:
                    continue
                st = self.stateful(n)
                if (kind == 'mipmap' and not st) or (kind, n) in bitmaps:
                    # mipmaps and what code decodes as a bitmap: a small solid PNG
                    self.write('%s/%s.png' % (kind, n), png(art_color(n)), kind)
                else:
                    self.write('%s/%s.xml' % (kind, n), self.shape_xml(n, st), kind)
        for n, k in FRAME_ARRAYS.items():
            if n in self.refs['array']:
                for i in range(1, k + 1):
                    if '%s_%d' % (n, i) not in self.existing_files('drawable'):
                        self.write('drawable/%s_%d.xml' % (n, i), self.shape_xml('%s_%d' % (n, i), set()), 'drawable')
        have = self.existing_files('anim')
        for n in self.skip_lib('anim', self.refs['anim']):
            if n not in have:
                self.write('anim/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n' + anim_for(n) + '\n', 'anim')
        have = self.existing_files('menu')
        for n in sorted(self.refs['menu']):
            if n in have:
                continue
            items = MENUS.get(n, [])
            if n not in MENUS:
                self.rep['menus without items in genres_data.MENUS'].append(n)
            lines = ['<?xml version="1.0" encoding="utf-8"?>',
                     '<menu xmlns:android="%s" xmlns:app="http://schemas.android.com/apk/res-auto">' % A]
            for i, title, show in items:
                lines.append('    <item android:id="@+id/%s" android:title="%s"%s />' % (i, title, ' app:showAsAction="%s"' % show if show else ''))
            lines.append('</menu>')
            self.write('menu/%s.xml' % n, '\n'.join(lines) + '\n', 'menu')
        have = self.existing_files('raw')
        for n in sorted(self.refs['raw']):
            if n not in have:
                self.write('raw/%s.wav' % n, beep_wav(), 'raw')

    def shape_xml(self, n, states):
        c = art_color(n)
        shape = 'oval' if re.search(r'dot|point|circle|round|head|avatar|ball', n) else 'rectangle'

        def sh(col):
            return '<shape android:shape="%s"><solid android:color="%s" /><size android:width="24dp" android:height="24dp" /></shape>' % (shape, col)
        if states:
            on = '#C8AF70'
            off = '#CCCCCC'
            items = ''.join('<item android:state_%s="true">%s</item>' % (st, sh(on)) for st in sorted(states - {'enabled'}))
            if 'enabled' in states:
                items += '<item android:state_enabled="false">%s</item>' % sh(off)
            return '<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="%s">%s<item>%s</item></selector>\n' % (A, items, sh(off))
        return '<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="%s" android:shape="%s"><solid android:color="%s" /><size android:width="24dp" android:height="24dp" /></shape>\n' % (A, shape, c)

    # ------------------------------------------------------------------ report
    def finish(self):
        merged = dict(self.state)
        merged.update(self.newstate)
        # forget files that are gone
        merged = {k: v for k, v in merged.items() if os.path.exists(os.path.join(self.res, k))}
        self.allstate[os.path.abspath(self.res)] = merged
        json.dump(self.allstate, open(STATE, 'w'), indent=0, sort_keys=True)
        an = self.an
        un = defaultdict(set)
        for lk in an.unplaced:
            key = lk.target if isinstance(lk.target, str) else (lk.cls.fq if lk.cls else lk.file.rel)
            un[key].add(lk.id)
        for k in sorted(un):
            self.rep['ids whose layout is unknown (class absent or its layout set elsewhere; in ids.xml only)'].append('%s: %s' % (k, ' '.join(sorted(un[k]))))
        lines = ['# genres.py report', '', 'R names used by the code: ' + ', '.join('%s %d' % (t, len(v)) for t, v in sorted(self.refs.items())),
                 'files written this run: ' + ', '.join('%s %d' % kv for kv in sorted(self.counts.items())), '']
        for k in sorted(self.rep):
            v = self.rep[k]
            lines.append('## %s (%d)' % (k, len(v)))
            lines += ['- ' + x for x in sorted(set(v))]
            lines.append('')
        txt = '\n'.join(lines) + '\n'
        if self.report_path:
            open(self.report_path, 'w', encoding='utf-8').write(txt)
        print(lines[2])
        print(lines[3])
        for k in sorted(self.rep):
            print('%5d  %s' % (len(set(self.rep[k])), k))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--res', default=os.path.join(BASE, 'src/main/res'))
    ap.add_argument('--report', default='/tmp/genres-report.md')
    ap.add_argument('--expect', default='/tmp/genres-expect.tsv', help='layout/id/class list for an inflation check')
    a = ap.parse_args()
    g = Gen(a.res, a.report)
    g.expect_path = a.expect
    g.scan()
    g.gen_layouts()
    g.gen_art()
    g.gen_values()
    g.finish()


if __name__ == '__main__':
    main()
