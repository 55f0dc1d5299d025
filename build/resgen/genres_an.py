"""Works out, for each layout, the views that its users look up (id -> classes), from genres_scan's sources."""
import re, os, bisect
from collections import defaultdict
from genres_scan import *

WIDGET_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
FIND_CALLS = {'findViewById', 'findRequiredView', 'findOptionalView', 'getView', 'castView', 'findById',
              'requireViewById', 'findViewWithTag'}
TEXT_CALLS = {'setText', 'setTextColorRes', 'setTextTopImage', 'setTextColor', 'setHint'}
IMAGE_CALLS = {'setImageResource', 'setImageBitmap', 'setImageDrawable', 'setImageUrl'}
CONTAINER_CALLS = {'replace', 'add', 'addFragment', 'replaceViewFragment', 'replaceFragment', 'addFragmentToStack'}
LISTENER_ANN = {'OnClick': 'android.view.View', 'OnLongClick': 'android.view.View', 'OnTouch': 'android.view.View',
                'OnFocusChange': 'android.view.View', 'OnCheckedChanged': 'android.widget.CompoundButton',
                'OnItemClick': 'android.widget.AdapterView', 'OnItemLongClick': 'android.widget.AdapterView',
                'OnItemSelected': 'android.widget.AdapterView', 'OnTextChanged': 'android.widget.TextView',
                'OnEditorAction': 'android.widget.TextView', 'OnRadioGroupCheckedChange': 'android.widget.RadioGroup'}
FIELD_ANN = {'Bind', 'BindView', 'ViewInject', 'InjectView', 'BindTypeface'}
MAIN_RECEIVERS = {'', 'this', 'getActivity()', 'activity', 'mActivity', 'getWindow()', 'window', 'getDialog()',
                  'dialog', 'getView()', 'view!!', 'requireActivity()', 'super', 'source', 'mContext', 'context',
                  'getContext()', 'mDialog', 'getRootView()', 'rootView', 'mRootView', 'mView', 'contentView',
                  'mContentView', 'layout', 'mLayout', 'root', 'mRoot', 'view'}


class Lookup:
    __slots__ = ('file', 'pos', 'id', 'type', 'kind', 'recv', 'cls', 'target', 'var', 'layouts', 'parent')

    def __init__(self, **kw):
        self.layouts = None
        self.parent = None
        self.var = None
        self.target = None
        for k, v in kw.items():
            setattr(self, k, v)


class Anchor:
    __slots__ = ('file', 'pos', 'layout', 'kind', 'var', 'root', 'cls', 'newcls')

    def __init__(self, **kw):
        self.var = self.root = self.newcls = None
        for k, v in kw.items():
            setattr(self, k, v)


class Analyzer:
    def __init__(self, files, cp):
        self.files = files
        self.cp = cp
        self.by_fq = {}
        self.by_simple = defaultdict(list)
        for f in files:
            for c in f.classes:
                self.by_fq.setdefault(c.fq, c)
                self.by_simple[c.name].append(c)
        self.decl_cache = {}
        self.notes = []
        self.missing_classes = defaultdict(set)

    # ------------------------------------------------------------ types
    def resolve(self, f, name):
        """Fully qualified (dotted) name of a type named in f, or None."""
        if not name:
            return None
        name = re.sub(r'<.*', '', name).strip().rstrip('?')
        name = re.sub(r'\[\]$', '', name)
        if not name or not name[0].isalpha():
            return None
        parts = name.split('.')
        if parts[0][0].islower() and len(parts) > 1:
            return name
        head = parts[0]
        rest = ('.' + '.'.join(parts[1:])) if len(parts) > 1 else ''
        for c in f.classes:
            if c.name == head:
                return c.fq + rest
        if head in f.imports:
            return f.imports[head] + rest
        if f.pkg and (f.pkg + '.' + head) in self.by_fq:
            return f.pkg + '.' + head + rest
        if f.pkg and self.cp.get(f.pkg + '.' + head):
            return f.pkg + '.' + head + rest
        for sp in f.star_imports:
            if (sp + '.' + head) in self.by_fq or self.cp.get(sp + '.' + head):
                return sp + '.' + head + rest
        for p in WIDGET_PKGS:
            if self.cp.get(p + head):
                return p + head + rest
        if head in ('View', 'ViewGroup'):
            return 'android.view.' + head + rest
        if head[0].isupper() and f.pkg:
            # not imported: a class of the same package that is absent from the tree
            return f.pkg + '.' + head + rest
        return None

    def info(self, fq):
        """(super fq, abstract, exists, has ctor) for a class fq."""
        if fq in self.by_fq:
            c = self.by_fq[fq]
            sup = self.resolve(c.file, c.ext) if c.ext else None
            if c.file.kt and c.ext and sup is None and c.ext in ('View', 'ViewGroup'):
                sup = 'android.view.' + c.ext
            return sup, c.abstract, True, True
        r = self.cp.get(fq)
        if r:
            return (r[1].replace('$', '.') if r[1] else None), bool(r[2] & 0x0400) or bool(r[2] & 0x0200), True, r[3]
        return None, False, False, False

    def supers(self, fq):
        out = []
        seen = set()
        while fq and fq not in seen:
            seen.add(fq)
            out.append(fq)
            fq = self.info(fq)[0]
        return out

    def is_view(self, fq):
        return 'android.view.View' in self.supers(fq)

    def is_sub(self, a, b):
        return b in self.supers(a)

    # ------------------------------------------------------------ declarations
    def decls(self, f):
        if f.rel in self.decl_cache:
            return self.decl_cache[f.rel]
        d = defaultdict(list)
        s = f.code
        if f.kt:
            for m in re.finditer(r'\b(?:val|var)\s+(\w+)\s*:\s*([A-Z][\w.]*)', s):
                d[m.group(1)].append((m.start(), m.group(2)))
            for m in re.finditer(r'[(,]\s*(?:(?:private|val|var)\s+)*(\w+)\s*:\s*([A-Z][\w.]*)', s):
                d[m.group(1)].append((m.start(), m.group(2)))
        else:
            for m in re.finditer(r'(?<![\w.])([A-Z][\w]*(?:\.[A-Z][\w]*)*|[a-z]+(?:\.[a-z]\w*)+\.[A-Z]\w*)(\s*<[^;(){}=]*?>)?(\s*\[\])?\s+(\w+)\s*(?=[=;,):])', s):
                if m.group(4) in ('extends', 'implements', 'instanceof', 'return', 'new'):
                    continue
                t = m.group(1)
                if m.group(2) and t in ('List', 'ArrayList'):
                    t = m.group(2).strip()[1:-1].strip()
                d[m.group(4)].append((m.start(), t))
        self.decl_cache[f.rel] = d
        return d

    def var_type(self, f, name, pos, cls=None):
        d = self.decls(f).get(name)
        if d:
            before = [x for x in d if x[0] <= pos]
            if cls is not None:
                inside = [x for x in d if cls.start <= x[0] < cls.end]
                if inside:
                    b2 = [x for x in inside if x[0] <= pos]
                    return (b2 or inside)[-1][1], f
            return (before or d)[-1][1], f
        # superclasses in the tree
        c = cls
        seen = set()
        while c is not None and c.ext and c.fq not in seen:
            seen.add(c.fq)
            sfq = self.resolve(c.file, c.ext)
            sc = self.by_fq.get(sfq)
            if sc is None:
                break
            d = self.decls(sc.file).get(name)
            if d:
                inside = [x for x in d if sc.start <= x[0] < sc.end]
                return (inside or d)[-1][1], sc.file
            c = sc
        return None, None

    def field_type(self, c, name):
        t, tf = self.var_type(c.file, name, c.end, c)
        if t:
            return self.resolve(tf, t)
        return None

    # ------------------------------------------------------------ collection
    def method_sig_before(self, f, pos):
        s = f.code
        t = s[max(0, pos - 6000):pos]
        ms = list(re.finditer(r'(?:\bfun\s+\w+|\b\w+)\s*\(([^(){};]*)\)\s*(?::\s*[\w?<>]+\s*)?(?:throws\s+[\w., ]+)?\s*[{=]', t))
        for m in reversed(ms):
            head = t[max(0, m.start() - 80):m.start()]
            if re.search(r'\b(if|for|while|switch|catch|synchronized|when)\s*$', head) or \
                    re.match(r'(if|for|while|switch|catch|synchronized|when)\b', m.group(0)):
                continue
            return m.group(0), m.group(1)
        return '', ''

    def collect(self):
        self.anchors = []
        self.lookups = []
        self.values = defaultdict(set)   # id -> kinds of plain uses
        self.synthetic = []
        self.binder_only = set()
        for f in self.files:
            if not f.uses_app_r and not any('R' == k for k in f.imports) and 'fangtai.R.' not in f.code:
                if not re.search(r'kotlinx\.android\.synthetic\.main\.', f.code):
                    continue
            binder = re.match(r'(.+)\$\$ViewBinder$', os.path.splitext(os.path.basename(f.path))[0])
            bt = None
            if binder:
                btfq = f.pkg + '.' + binder.group(1).replace('$', '.')
                bt = self.by_fq.get(btfq)
                if bt is None:
                    self.binder_only.add(btfq)
                    bt = btfq
            for (rt, name, pos) in r_refs(f):
                if rt == 'layout':
                    self._anchor(f, name, pos)
                elif rt == 'id':
                    self._lookup(f, name, pos, bt, binder.group(1) if binder else None)
            for m in re.finditer(r'import\s+kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*', f.code):
                self.synthetic.append((f, m.group(1)))

    def _anchor(self, f, name, pos):
        s = f.code
        cls = f.class_at(pos)
        a = Anchor(file=f, pos=pos, layout=name, kind='other', cls=cls)
        call = enclosing_call(s, pos)
        st = stmt_bounds(s, pos)
        stmt = s[st:pos]
        if f.kt:
            nl = s.rfind('\n', 0, pos)
            ls = s[nl + 1:pos]
        if call:
            cname, paren, ns, argi = call
            a.kind = cname
            if cname == 'setContentView':
                a.kind = 'content'
            elif cname == 'inflate':
                recv, rs = receiver(s, ns)
                # root argument 'this' (a custom view inflating into itself)
                args = s[paren:call_end(s, paren)]
                if re.search(r',\s*this\s*(,|\))', args) or re.search(r'^\(\s*\w*[cC]ontext\w*\s*,\s*R\.layout\.\w+\s*,\s*this\s*\)', args):
                    a.kind = 'self'
                ce = rs
                a.root = cast_before(s, ce) if not f.kt else kt_cast_after(s, call_end(s, paren))
                sig, params = self.method_sig_before(f, pos)
                if 'onCreateView' in sig or 'onCreateDialog' in sig or 'getContentView' in sig or 'createView' in sig:
                    a.kind = 'main'
            elif s[ns - 1:ns] == '@' and cname == 'ContentView':
                a.kind = 'content'
            else:
                # new X(... R.layout ...) / super(...)
                pre = s[max(0, ns - 6):ns]
                if re.search(r'\bnew\s+$', pre):
                    a.kind = 'new'
                    a.newcls = self.resolve(f, cname)
                elif cname in ('super', 'this'):
                    a.kind = 'self'
                elif f.kt and cname and cname[0].isupper():
                    a.kind = 'new'
                    a.newcls = self.resolve(f, cname)
        else:
            if re.search(r'\breturn\s*$', stmt) or (f.kt and re.search(r'(fun\s+\w+\s*\(\s*\)\s*(:\s*Int\s*)?=|return)\s*$', ls)):
                a.kind = 'return'
        m = re.match(r'\s*(?:final\s+)?(?:([\w.]+)(?:<[^=]*>)?\s+)?(?:this\.)?(\w+)\s*=(?!=)', stmt) if not f.kt else \
            re.match(r'\s*(?:(?:val|var)\s+)?(?:this\.)?(\w+)\s*(?::\s*([\w.]+)\??)?\s*=(?!=)', s[s.rfind('\n', 0, pos) + 1:pos])
        if m:
            if f.kt:
                a.var, t = m.group(1), m.group(2)
            else:
                t, a.var = m.group(1), m.group(2)
            if a.root is None and t and t not in ('View',) and t[0].isupper():
                a.root = t
            if a.root is None and t is None and not f.kt:
                vt, _ = self.var_type(f, a.var, pos, cls)
                if vt and vt != 'View':
                    a.root = vt
        if a.root and not (call and call[0] == 'inflate'):
            a.root = None
        if a.root:
            a.root = self.resolve(f, a.root) or a.root
            if (a.root in self.by_fq or self.info(a.root)[2]) and not self.is_view(a.root):
                a.root = None
        self.anchors.append(a)

    def _lookup(self, f, name, pos, bt, bname):
        s = f.code
        cls = f.class_at(pos)
        end = pos + s[pos:].find(name) + len(name)
        call = enclosing_call(s, pos)
        lk = Lookup(file=f, pos=pos, id=name, type=None, kind='value', recv='', cls=cls)
        if bt is not None:
            lk.target = bt
        if call is None:
            before = s[max(0, pos - 60):pos]
            if re.search(r'\bcase\s+$', before) or (f.kt and re.search(r'(^|\n)\s*$', before) and re.match(r'\s*(,|->)', s[end:end + 40])):
                lk.kind = 'case'
            elif re.search(r'==\s*$', before) or re.match(r'\s*==', s[end:end + 10]):
                lk.kind = 'cmp'
            if lk.kind in ('case', 'cmp'):
                sig, params = self.method_sig_before(f, pos)
                stt = s[stmt_bounds(s, pos) - 200:end + 60]
                if 'RadioGroup' in params or 'getCheckedRadioButtonId' in stt or 'checkedRadioButtonId' in stt:
                    lk.kind = 'radio'
            self.lookups.append(lk)
            return
        cname, paren, ns, argi = call
        if s[ns - 1:ns] == '@':
            ce = call_end(s, paren)
            if cname in FIELD_ANN:
                tail = s[ce:ce + 300]
                m = re.match(r'\s*(?:@[\w.]+(?:\([^)]*\))?\s*)*(?:(?:private|public|protected|static|final|transient|volatile|lateinit|internal|var|val)\s+)*'
                             r'([\w.]+)(\s*<[^;=]*?>)?(\s*\[\])?\s+(\w+)', tail) if not f.kt else \
                    re.match(r'\s*(?:(?:private|public|protected|lateinit|internal|var|val)\s+)*(\w+)\s*:\s*([\w.]+)', tail)
                if m:
                    if f.kt:
                        t, var = m.group(2), m.group(1)
                    else:
                        t, var = m.group(1), m.group(4)
                        if m.group(2) and t in ('List', 'ArrayList'):
                            t = m.group(2).strip()[1:-1].strip()
                    lk.type = self.resolve(f, t) or t
                    lk.var = var
                lk.kind = 'field'
                if cname == 'BindTypeface':
                    lk.type = lk.type if lk.type and self.resolve(f, t) else 'android.widget.TextView'
            elif cname in LISTENER_ANN:
                lk.kind = 'listener'
                lk.type = LISTENER_ANN[cname]
            self.lookups.append(lk)
            return
        recv, rs = receiver(s, ns)
        lk.recv = re.sub(r'^\(\s*\(\s*\w+\s*\)\s*(.*)\)$', r'\1', recv.replace('this.', '').replace('!!', '').replace('?', ''))
        if cname in FIND_CALLS and (cname != 'castView' or True):
            lk.kind = 'find'
            if cname == 'castView' and lk.recv == 'finder':
                lk.kind = 'bindcast'
            ce = call_end(s, paren)
            # explicit generic  findViewById<T>(
            g = re.search(r'<\s*([\w.]+)\s*>\s*$', s[ns:paren])
            t = None
            if g:
                t = g.group(1)
            if t is None and not f.kt:
                t = cast_before(s, rs)
            if t is None and f.kt:
                t = kt_cast_after(s, ce)
            st = stmt_bounds(s, pos)
            if f.kt:
                st = max(st, s.rfind('\n', 0, pos) + 1)
            pre = s[st:rs]
            m = re.match(r'\s*(?:final\s+)?(?:([\w.]+)(\s*<[^=]*?>)?\s+)?((?:this\.|target\.)?\w+)\s*=\s*(?:\([\w.]+\)\s*)?\(*\s*$', pre) if not f.kt else \
                re.match(r'\s*(?:(?:private|lateinit|val|var)\s+)*(\w+)\s*(?::\s*([\w.]+)\??)?\s*=\s*$', pre)
            if m:
                if f.kt:
                    var, dt = m.group(1), m.group(2)
                else:
                    dt, var = m.group(1), m.group(3)
                    if dt in ('return', 'else'):
                        dt = None
                lk.var = var.replace('this.', '').replace('target.', '')
                if t is None:
                    if dt:
                        t = dt
                    elif var.startswith('target.') and isinstance(bt, Cls):
                        ft = self.field_type(bt, lk.var)
                        if ft:
                            lk.type = ft
                    else:
                        vt, vf = self.var_type(f, lk.var, pos, cls)
                        if vt:
                            lk.type = self.resolve(vf, vt) or vt
            if t and lk.type is None and t[0].isupper():
                lk.type = self.resolve(f, t) or t
            if lk.type and lk.type not in self.by_fq and self.info(lk.type)[2] and not self.is_view(lk.type):
                lk.type = None
            if lk.type is None and cname in ('findRequiredView', 'findOptionalView'):
                lk.kind = 'bindview'
        elif cname in TEXT_CALLS and argi == 0:
            lk.kind = 'find'; lk.type = 'android.widget.TextView'
        elif cname in IMAGE_CALLS and argi == 0:
            lk.kind = 'find'; lk.type = 'android.widget.ImageView'
        elif cname in CONTAINER_CALLS and argi == 0:
            lk.kind = 'container'; lk.type = 'android.widget.FrameLayout'
        elif cname == 'check' and argi == 0:
            lk.kind = 'radio'
        elif cname in ('setVisible', 'setOnClickListener', 'setVisibility') and argi == 0 and recv:
            lk.kind = 'find'; lk.type = 'android.view.View'
        else:
            lk.kind = 'value'
        self.lookups.append(lk)

    # ------------------------------------------------------------ attribution
    def guess_type(self, var, idname):
        """Class for a view whose declaring class is absent (binder only), from its field and id names."""
        toks = re.findall(r'[a-z]+|[A-Z][a-z]*', (var or '')) + re.split(r'_|(?<=[a-z])(?=[A-Z])', idname)
        toks = [t.lower() for t in toks if t]
        full = ' '.join(toks)
        if 'titlebar' in full.replace(' ', '') or 'title bar' in full:
            return PKG + '.view.TitleBar'
        table = [
            (('recyclerview', 'recycler', 'recycleview', 'rv', 'rcy'), 'android.support.v7.widget.RecyclerView'),
            (('viewpager', 'pager', 'vp'), 'android.support.v4.view.ViewPager'),
            (('webview',), 'android.webkit.WebView'),
            (('scrollview', 'scroll'), 'android.widget.ScrollView'),
            (('listview', 'lv'), 'android.widget.ListView'),
            (('gridview', 'gv'), 'android.widget.GridView'),
            (('seekbar', 'seek'), 'android.widget.SeekBar'),
            (('progressbar', 'progress', 'pb'), 'android.widget.ProgressBar'),
            (('togglebutton', 'toggle', 'tb'), 'android.widget.ToggleButton'),
            (('checkbox', 'cb', 'check'), 'android.widget.CheckBox'),
            (('rg', 'radiogroup', 'group'), 'android.widget.RadioGroup'),
            (('rb', 'radiobutton', 'radio'), 'android.widget.RadioButton'),
            (('et', 'edit', 'edittext', 'input', 'edt'), 'android.widget.EditText'),
            (('btn', 'button', 'bt', 'bnt'), 'android.widget.Button'),
            (('iv', 'img', 'image', 'icon', 'imageview', 'pic', 'avatar', 'head', 'photo', 'logo', 'arrow'), 'android.widget.ImageView'),
            (('tv', 'txt', 'text', 'textview', 'title', 'name', 'desc', 'tips', 'tip', 'label', 'hint', 'time', 'temp',
              'value', 'num', 'count', 'content', 'msg', 'status', 'state', 'info', 'unit', 'percent', 'des'), 'android.widget.TextView'),
            (('rl', 'relativelayout', 'relative'), 'android.widget.RelativeLayout'),
            (('fl', 'framelayout', 'frame', 'container'), 'android.widget.FrameLayout'),
            (('ll', 'linearlayout', 'layout', 'lin', 'lay', 'panel'), 'android.widget.LinearLayout'),
        ]
        # field-name prefix first (mTvFoo, tvFoo), then any token of the field, then the id
        vt = [t.lower() for t in re.findall(r'[a-z]+|[A-Z][a-z]*', var or '')]
        if vt and vt[0] == 'm':
            vt = vt[1:]
        for group in ([vt[:1]], [vt[-1:]], [vt], [toks]):
            for words in group:
                for keys, cls in table:
                    if any(w in keys for w in words):
                        return cls
        return 'android.view.View'

    def build_class_layouts(self):
        own = defaultdict(list)
        ext = defaultdict(list)
        self.creations = defaultdict(list)   # class fq -> (file, pos)
        for a in self.anchors:
            if a.kind in ('content', 'return', 'main', 'self') and a.cls is not None:
                own[a.cls.fq].append(a.layout)
            elif a.kind == 'new' and a.newcls:
                ext[a.newcls].append(a.layout)
        self.own, self.ext = own, ext
        self.subs = defaultdict(list)
        for fq, c in self.by_fq.items():
            if c.ext:
                sfq = self.resolve(c.file, c.ext)
                if sfq:
                    self.subs[sfq].append(fq)
        names = set(self.by_fq) | set(k.rsplit('.', 1)[-1] for k in self.by_fq)
        simple = defaultdict(list)
        for fq in self.by_fq:
            simple[fq.rsplit('.', 1)[-1]].append(fq)
        for f in self.files:
            for m in re.finditer(r'\bnew\s+([\w.]+)\s*(?:<[^()]*>)?\s*\(', f.code):
                fq = self.resolve(f, m.group(1))
                if fq in self.by_fq:
                    self.creations[fq].append((f, m.start()))
            if f.kt:
                for m in re.finditer(r'(?<![\w.])([A-Z]\w*)\s*\(', f.code):
                    if m.group(1) in simple:
                        fq = self.resolve(f, m.group(1))
                        if fq in self.by_fq:
                            self.creations[fq].append((f, m.start()))
        self._cl_cache = {}

    def _down(self, fq, seen):
        if fq in seen:
            return []
        seen.add(fq)
        out = list(dict.fromkeys(self.own.get(fq, []) + self.ext.get(fq, [])))
        for s in self.subs.get(fq, []):
            for l in self._down(s, seen):
                if l not in out:
                    out.append(l)
        return out

    def class_layouts(self, fq, depth=0):
        if fq in self._cl_cache:
            return self._cl_cache[fq]
        self._cl_cache[fq] = []
        out = self._down(fq, set())
        if not out:
            # inherited from a superclass with its own layout
            for sfq in self.supers(fq)[1:]:
                o = self.own.get(sfq, []) + self.ext.get(sfq, [])
                if o:
                    out = list(dict.fromkeys(o))
                    break
        if not out and depth < 4:
            # a holder or view created by another class: the layout inflated just before its creation
            for (f, q) in self.creations.get(fq, []):
                c = f.class_at(q)
                prev = [a for a in self.anchors if a.file is f and a.pos < q and (c is None or c.start <= a.pos)
                        and a.kind in ('inflate', 'other', 'main', 'self', 'new', 'content', 'return')]
                if prev:
                    l = prev[-1].layout
                    if l not in out:
                        out.append(l)
                elif c is not None:
                    x = c
                    while x is not None:
                        o = self.class_layouts(x.fq, depth + 1)
                        if o:
                            out += [l for l in o if l not in out]
                            break
                        x = x.outer
        self._cl_cache[fq] = out
        return out

    def outward_layouts(self, c):
        x = c
        while x is not None:
            o = self.class_layouts(x.fq)
            if o:
                return o
            x = x.outer
        return []

    def attribute(self):
        self.build_class_layouts()
        by_file = defaultdict(list)
        for a in self.anchors:
            by_file[a.file.rel].append(a)
        self.unplaced = []
        self.var_ids = {}
        order = sorted(self.lookups, key=lambda l: 0 if (l.kind in ('field', 'bindcast') or l.var) else 1)
        for lk in order:
            if lk.var and lk.kind in ('field', 'bindcast', 'find'):
                key = ((lk.target if isinstance(lk.target, str) else lk.target.fq) if lk.target is not None else (lk.cls.fq if lk.cls else lk.file.rel), lk.var)
                self.var_ids.setdefault(key, lk)
        for lk in order:
            if lk.kind in ('value', 'case', 'cmp'):
                continue
            if lk.target is not None:
                if lk.type is None:
                    if lk.kind in ('bindview',):
                        lk.type = 'android.view.View'
                    else:
                        lk.type = self.guess_type(lk.var, lk.id)
                        self.guessed = getattr(self, 'guessed', 0) + 1
                lk.layouts = self.outward_layouts(lk.target) if isinstance(lk.target, Cls) else self.class_layouts(lk.target)
            elif lk.kind in ('field', 'listener', 'radio', 'container'):
                lk.layouts = self.outward_layouts(lk.cls)
            else:
                fa = by_file.get(lk.file.rel, [])
                r = lk.recv
                rv = r.split('.')[-1] if r else ''
                res = None
                c = lk.cls
                if rv:
                    same = [a for a in fa if a.var == rv and (c is None or (a.cls is not None and a.cls.start >= c.start and a.cls.end <= c.end) or a.cls is c)]
                    before = [a for a in same if a.pos < lk.pos]
                    if before:
                        res = [before[-1].layout]
                    elif same and rv not in MAIN_RECEIVERS:
                        res = [same[0].layout]
                if res is None and rv and re.fullmatch(r'\w+', r):
                    pb = self.var_ids.get((c.fq if c else lk.file.rel, rv))
                    if pb and pb.id != lk.id:
                        res = pb.layouts
                        lk.parent = pb.id
                if res is None and rv and re.fullmatch(r'\w+', r):
                    vt, vf = self.var_type(lk.file, rv, lk.pos, c)
                    vfq = self.resolve(vf, vt) if vt else None
                    if vfq and vfq in self.by_fq and not self.is_view(vfq):
                        res = self.class_layouts(vfq) or None
                if res is None and (r in MAIN_RECEIVERS or r.endswith('.this') or r.startswith('getActivity()')):
                    res = self.outward_layouts(c)
                if not res:
                    inner = [a for a in fa if a.pos < lk.pos and (c is None or c.start <= a.pos < c.end)
                             and a.kind in ('inflate', 'other', 'new', 'main', 'self', 'content', 'return')]
                    if inner:
                        res = [inner[-1].layout]
                if not res:
                    res = self.outward_layouts(c)
                if not res:
                    after = [a for a in fa if a.pos > lk.pos and (c is None or c.start <= a.pos < c.end)]
                    if after:
                        res = [after[0].layout]
                lk.layouts = res or []
            if lk.type is None:
                lk.type = 'android.view.View'
            if not lk.layouts:
                self.unplaced.append(lk)
