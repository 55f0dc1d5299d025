"""Hand-made tables for genres.py: literal ids, styles, arrays, anims, colours, words on buttons."""
import re

# Literal ids in the code keep their values (res/values/public.xml). The names are the ones the code around each
# one means: RegistActivity's @OnClick list and its switch (the same list in RegistActivityOld, under an older
# numbering, gives the order), FindBackPwd3Fragment's switch (next, clear_account), the binder fields
# top_title_tv/top_back_btn of MySaveActivity2/AccountActivity, the back case in LifeLogMore/CollegeSiteList/
# LifeLogContentList/MoreActivities, and the message text of the two update dialogs.
LITERAL_IDS = {
    2131756200: 'next', 2131756153: 'clear_account', 2131756194: 'back_to', 2131756199: 'clear_password',
    2131756426: 'clear_sms_code', 2131756427: 'send_sms_code', 2131756428: 'account_password_clear',
    2131756429: 'regist_to_protocl',
    2131755621: 'top_back_btn', 2131757587: 'btn_scrl_top',
    2131757327: 'top_title_tv', 2131756369: 'title_back_btn',
    2131757574: 'tv_message',
}

GETIDENTIFIER_MIPMAPS = ['back_to', 'too_short', 'too_long'] + ['tb_voice%d' % i for i in range(1, 7)]

# Kotlin synthetic names whose class the Kotlin code alone does not tell
SYNTHETIC_TYPES = {
    ('activity_z_base_refresh_common', 'refresh_rcy'): 'com.scwang.smartrefresh.layout.SmartRefreshLayout',
    ('activity_base_refresh_manage_common', 'refresh_rcy'): 'com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView',
    ('fragment_user_base_refresh_common', 'refresh_rcy'): 'com.fq.android.fangtai.view.pullToRefreshView.PullToRefreshScrollView',
    ('activity_z_base_refresh_common', 'iv_back'): 'android.widget.ImageView',
    ('activity_base_refresh_manage_common', 'iv_back'): 'android.widget.ImageView',
    ('activity_base_refresh_manage_common', 'tv_empty'): 'android.widget.TextView',
    ('fragment_user_base_refresh_common', 'tv_empty'): 'android.widget.TextView',
    ('item_recipe_food', 'iv_delete'): 'android.widget.ImageView',
}

GEN_VALUES = {'id': 'values/ids.xml', 'string': 'values/texts.xml', 'color': 'values/colors.xml',
              'dimen': 'values/dimens.xml', 'style': 'values/styles_app.xml', 'array': 'values/arrays.xml',
              'attr': 'values/attrs.xml', 'public': 'values/public.xml'}

BUTTON_WORDS = [
    ('back', '返回'), ('cancel', '取消'), ('confirm', '确定'), ('sure', '确定'), ('ok', '确定'), ('next', '下一步'),
    ('save', '保存'), ('delete', '删除'), ('del', '删除'), ('share', '分享'), ('close', '关闭'), ('add', '添加'),
    ('submit', '提交'), ('commit', '提交'), ('send', '发送'), ('login', '登录'), ('regist', '注册'), ('register', '注册'),
    ('start', '开始'), ('stop', '停止'), ('pause', '暂停'), ('finish', '完成'), ('complete', '完成'), ('done', '完成'),
    ('retry', '重试'), ('search', '搜索'), ('buy', '购买'), ('pay', '支付'), ('edit', '编辑'), ('update', '更新'),
    ('upload', '上传'), ('more', '更多'), ('clear', '清除'), ('reset', '重置'), ('bind', '绑定'), ('connect', '连接'),
    ('order', '预约'), ('exit', '退出'), ('logout', '退出登录'), ('code', '获取验证码'), ('sms', '获取验证码'),
    ('know', '知道了'), ('yes', '是'), ('no', '否'), ('open', '打开'), ('set', '设置'), ('setting', '设置'),
    ('comment', '评论'), ('follow', '关注'), ('sign', '签到'), ('cook', '烹饪'), ('select', '选择'), ('choose', '选择'),
    ('up', '上传'), ('agree', '同意'), ('join', '加入'), ('invite', '邀请'), ('refresh', '刷新'), ('play', '播放'),
    ('help', '帮助'), ('feedback', '反馈'), ('kitchen', '回到厨房'), ('now', '立即'), ('go', '前往'), ('skip', '跳过'),
]


def button_word(idname):
    toks = [t.lower() for t in re.split(r'_|(?<=[a-z])(?=[A-Z])|\d+', idname) if t]
    for t in reversed(toks):
        for k, w in BUTTON_WORDS:
            if t == k:
                return w
    return '确定' if toks and toks[-1] in ('btn', 'button', 'bt') else None


COLORS = {
    'act_fgt_bg': '#F5F5F5', 'atmosphere_bg': '#1E1E28', 'atmosphere_candlelight_selected': '#FFB347',
    'atmosphere_quiet_selected': '#6C8EBF', 'atmosphere_shadow_selected': '#8E7CC3', 'atmosphere_showy_selected': '#E0559B',
    'beak_color': '#E8A33D', 'bg_progress_cooking': '#33C8AF70', 'black': '#000000', 'black_alpha_30': '#4D000000',
    'button_color': '#C8AF70', 'c2_circle_gray_inside': '#DDDDDD', 'c2_circle_gray_out': '#EEEEEE', 'c2_circle_pink': '#F48FB1',
    'c2_cooker_axis_color': '#999999', 'c2_cooker_bar_color': '#C8AF70', 'c2_cooker_text_color': '#666666',
    'c2_recipe_text_default': '#999999', 'c2_recipe_text_select': '#C8AF70', 'c2_wind_ball': '#FFFFFF',
    'c2_wind_bar_default': '#55FFFFFF', 'c2device_dialog': '#CC000000', 'cooking_color_cc': '#F5A623',
    'device_disconnect_text': '#999999', 'dishwasher_cleaning': '#3A8EE6', 'dishwasher_cleaning_progressbar_bg': '#DCE9F8',
    'golden_c8af70': '#C8AF70', 'gray': '#999999', 'gray_alpha': '#80999999', 'gray_bg3': '#F3F3F3', 'gray_bg4': '#EBEBEB',
    'gray_d6d6d6': '#D6D6D6', 'green_15924a': '#15924A', 'homely_color': '#7CB342', 'hw_steamer_cooking': '#F5A623',
    'hw_steamer_preheat': '#F25535', 'icon_red': '#F25535', 'kitchen_normal_device_textcolor': '#333333',
    'loading_color': '#C8AF70', 'main_ac_live_ing_color': '#F25535', 'main_ac_live_play_color': '#3A8EE6',
    'main_ac_live_wait_color': '#F5A623', 'mode_color_selected': '#C8AF70', 'mode_color_unselecte': '#999999',
    'normalback': '#F5F5F5', 'number_light_blue': '#5AB4F0', 'number_light_gray': '#BBBBBB', 'number_light_green': '#6CCB73',
    'number_light_yellow': '#F7D358', 'off_text_color': '#AAAAAA', 'preparing_color_cc': '#5AB4F0', 'prompts_hint_color': '#B0B0B0',
    'recipe_dialog_normal_color': '#333333', 'recipe_dialog_select_color': '#C8AF70', 'red': '#F25535', 'search_devider': '#E5E5E5',
    'seekbar_bg': '#E0E0E0', 'seekbar_progress': '#C8AF70', 'select_head_color': '#C8AF70', 'stall_switch_bg': '#E0E0E0',
    'stall_switch_progress': '#C8AF70', 'steam_color': '#5AB4F0', 'text_color_black': '#333333', 'text_color_in_white_color': '#333333',
    'text_color_orange': '#FF8A00', 'text_default_cooking_color_cc': '#666666', 'text_red': '#F25535', 'text_transparent_50': '#80FFFFFF',
    'textcolor2': '#666666', 'title_both_text': '#333333', 'top_black': '#1A1A1A', 'transparent': '#00000000',
    'transparent_50_white': '#80FFFFFF', 'update_color_cooking_cc': '#3A8EE6', 'update_connect_error_cc': '#F25535',
    'water_heater_text_color_1': '#333333', 'waterfilter_bg2': '#E8F4FC', 'white': '#FFFFFF', 'white_alpha_20': '#33FFFFFF',
    'white_alpha_30': '#4DFFFFFF', 'work_dark_gray': '#666666', 'work_light_blue': '#5AB4F0', 'work_light_gray': '#CCCCCC',
    'work_light_green': '#6CCB73', 'work_light_orange': '#FFA94D', 'work_light_orange2': '#FF8A3D', 'work_light_red': '#F26B5B',
    'work_light_yellow': '#F7D358',
}

WORD_COLORS = [('white', '#FFFFFF'), ('black', '#000000'), ('transparent', '#00000000'), ('red', '#F25535'),
               ('green', '#4CAF50'), ('blue', '#3A8EE6'), ('yellow', '#F7D358'), ('orange', '#FF8A00'),
               ('gold', '#C8AF70'), ('golden', '#C8AF70'), ('gray', '#999999'), ('grey', '#999999'),
               ('bg', '#F5F5F5'), ('line', '#E5E5E5'), ('divider', '#E5E5E5'), ('text', '#333333')]


def color_for(name):
    if name in COLORS:
        return COLORS[name]
    m = re.search(r'(?:^|_)([0-9a-fA-F]{6})(?:$|_)', name)
    if m:
        return '#' + m.group(1).upper()
    toks = name.lower().split('_')
    for k, v in WORD_COLORS:
        if k in toks:
            return v
    return '#888888'


DIMENS = {'complete_msg_size': '16sp', 'complete_top_msg_size': '20sp', 'live_share_icon_width': '48dp',
          'live_show_height': '200dp', 'pop_order_height': '300dp', 'pop_order_width': '280dp',
          'titlebar_right_textsize': '14sp', 'titlebar_right_textsize_25': '12.5sp', 'webview_top_height': '48dp',
          'working_center_msg_size': '18sp', 'working_top_msg_size': '14sp', 'text_16_sp': '16sp'}


def dimen_for(name):
    if name in DIMENS:
        return DIMENS[name]
    m = re.match(r'(dp|text|sp|px)_(\d+)$', name)
    if m:
        return m.group(2) + ('sp' if m.group(1) in ('text', 'sp') else 'dp')
    m = re.search(r'(\d+)', name)
    return (m.group(1) if m else '16') + ('sp' if 'text' in name or 'size' in name else 'dp')


STYLES = {
    'FullNoTitleDialogStyle': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:windowIsFloating': 'true'}),
    'FullScreenNoTitleDialogStyle': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowFullscreen': 'true', 'android:windowBackground': '@android:color/transparent', 'android:windowIsFloating': 'false'}),
    'MoreBottomDialog': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:windowAnimationStyle': '@style/popupAnimation'}),
    'MyDialog1': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:backgroundDimEnabled': 'true'}),
    'Theme_audioDialog': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:backgroundDimEnabled': 'false'}),
    'TransparentNoTitleDialogStyle': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:backgroundDimEnabled': 'false'}),
    'ZShareDialogAnimTheme': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:windowAnimationStyle': '@style/popupAnimation'}),
    'cornerdialog': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent'}),
    'loading_dialog': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true', 'android:windowBackground': '@android:color/transparent', 'android:backgroundDimEnabled': 'false'}),
    'noTitleDialogStyle': ('@android:style/Theme.Dialog', {'android:windowNoTitle': 'true'}),
    'popupAnimation': ('@android:style/Animation', {'android:windowEnterAnimation': '@anim/push_bottom_in_2', 'android:windowExitAnimation': '@anim/activity_fade_out'}),
    'popupAnimationUp': ('@android:style/Animation', {'android:windowEnterAnimation': '@anim/fade_ins', 'android:windowExitAnimation': '@anim/activity_fade_out'}),
}

ANIMS = {
    'act_back_in_left': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="-100%p" android:toXDelta="0" />',
    'act_backe_out_right': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="100%p" />',
    'act_move_in_right': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="100%p" android:toXDelta="0" />',
    'act_move_out_left': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="-100%p" />',
    'activity_fade_in': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="0.0" android:toAlpha="1.0" />',
    'activity_fade_out': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="1.0" android:toAlpha="0.0" />',
    'anim_lamp_hide': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="500" android:fromAlpha="1.0" android:toAlpha="0.0" android:fillAfter="true" />',
    'anim_lamp_show': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="500" android:fromAlpha="0.0" android:toAlpha="1.0" android:fillAfter="true" />',
    'anim_low_wind': '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="2000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />',
    'anim_strong_wind': '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="800" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />',
    'check_bt_scale_off_anim': '<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromXScale="1.0" android:toXScale="0.8" android:fromYScale="1.0" android:toYScale="0.8" android:pivotX="50%" android:pivotY="50%" android:fillAfter="true" />',
    'check_bt_scale_on_anim': '<scale xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromXScale="0.8" android:toXScale="1.0" android:fromYScale="0.8" android:toYScale="1.0" android:pivotX="50%" android:pivotY="50%" android:fillAfter="true" />',
    'fade_ins': '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromAlpha="0.0" android:toAlpha="1.0" />',
    'img_rotate': '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />',
    'loading_animation': '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="1000" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator" />',
    'push_bottom_in_2': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="100%p" android:toYDelta="0" />',
    'slide_in_left': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="-100%p" android:toXDelta="0" />',
    'slide_in_right': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="100%p" android:toXDelta="0" />',
    'slide_out_left': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="-100%p" />',
    'slide_out_right': '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="0" android:toXDelta="100%p" />',
}


def anim_for(name):
    if name in ANIMS:
        return ANIMS[name]
    n = name.lower()
    if 'rotate' in n or 'loading' in n:
        return ANIMS['img_rotate']
    if 'out' in n or 'hide' in n:
        return ANIMS['activity_fade_out']
    return ANIMS['activity_fade_in']

ARRAYS = {
    'array_recipes_difficult': ['简单', '一般', '较难', '困难'],
    'array_recipes_time': ['10分钟以内', '10-30分钟', '30-60分钟', '1小时以上'],
    'array_recipes_people': ['1人份', '2人份', '3人份', '4人份', '5人份以上'],
    'fire_level': ['低火', '中低火', '中火', '中高火', '高火'],
    'humidification_level': ['低湿', '中湿', '高湿'],
    'humidification_level1': ['不加湿', '低湿', '中湿', '高湿'],
    'hw_stream_mode': ['经典蒸', '营养蒸', '快速蒸', '高温蒸', '解冻', '发酵', '杀菌', '保温'],
    'steam_mode': ['营养蒸', '经典蒸', '解冻', '发酵'],
    'temp_level': ['低温', '中温', '高温'],
}
# frame animations (a typed array of drawables, read frame by frame)
FRAME_ARRAYS = {'air_checking_anim': 3, 'air_good_anim': 3, 'air_no_good_anim': 3, 'air_terrible_anim': 3}

MENUS = {
    'my_recipes_choose': [('all_recipes', '全部菜谱', None), ('only_smart_recipes', '智能菜谱', None)],
    'recipes_details': [('set_as', '分享', 'always')],
    'recipes_details_placeholder': [],
}

# declare-styleable: attrs in index order (the views read them by index)
STYLEABLES = {
    'SoundView': [('layout_left', 'dimension'), ('layout_right', 'dimension')],
    'PointView': [('point_color', 'color')],
    'color_picker': [('circle_radius', 'dimension')],
}

STRINGS_TSV = __import__('os').path.join(__import__('os').path.dirname(__import__('os').path.abspath(__file__)), 'genres_strings.tsv')


def load_strings():
    out = {}
    try:
        for line in open(STRINGS_TSV, encoding='utf-8'):
            line = line.rstrip('\n')
            if not line or line.startswith('#') or '\t' not in line:
                continue
            n, t = line.split('\t', 1)
            out[n.strip()] = t.replace('\\n', '\n').rstrip('\r')
    except FileNotFoundError:
        pass
    return out


def xml_text(t):
    t = t.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    t = t.replace('\\', '\\\\').replace("'", "\\'").replace('"', '\\"').replace('\n', '\\n')
    if t[:1] in ('@', '?'):
        t = '\\' + t
    lead = len(t) - len(t.lstrip(' '))
    trail = len(t) - len(t.rstrip(' '))
    if lead or trail:
        t = '\\u0020' * lead + t.strip(' ') + ('\\u0020' * trail if t.strip(' ') else '')
    specs = re.findall(r'%(?!%)(\d+\$)?[-#+ 0,(]*\d*(?:\.\d+)?[sdfxXc]', t)
    if len([s for s in specs if not s]) > 1:
        k = [0]

        def pos(m):
            if m.group(1):
                return m.group(0)
            k[0] += 1
            return '%' + str(k[0]) + '$' + m.group(0)[1:]
        t = re.sub(r'%(?!%)(\d+\$)?[-#+ 0,(]*\d*(?:\.\d+)?[sdfxXc]', pos, t)
    return t


def art_color(name):
    """A colour that tells placeholders apart: from words in the name, else from its hash."""
    toks = re.split(r'[_\d]+', name.lower())
    for k, v in (('white', '#F0F0F0'), ('black', '#222222'), ('red', '#F25535'), ('green', '#4CAF50'),
                 ('blue', '#3A8EE6'), ('gray', '#BBBBBB'), ('grey', '#BBBBBB'), ('gold', '#C8AF70'),
                 ('yellow', '#F7D358'), ('orange', '#FF8A00'), ('bg', '#EEEEEE'), ('transparent', '#00000000'),
                 ('placeholder', '#E0E0E0'), ('default', '#E0E0E0')):
        if k in toks:
            return v
    h = 0
    for ch in name:
        h = (h * 31 + ord(ch)) & 0xFFFFFF
    r, g, b = (h >> 16) & 255, (h >> 8) & 255, h & 255
    # keep them mid-light so text drawn over them stays readable
    r, g, b = [96 + x * 128 // 255 for x in (r, g, b)]
    return '#%02X%02X%02X' % (r, g, b)


def beep_wav():
    import io, wave, math, struct
    buf = io.BytesIO()
    w = wave.open(buf, 'wb')
    w.setnchannels(1)
    w.setsampwidth(2)
    w.setframerate(8000)
    n = 1200
    w.writeframes(b''.join(struct.pack('<h', int(12000 * math.sin(2 * math.pi * 1000 * i / 8000) * min(1, (n - i) / 200.0))) for i in range(n)))
    w.close()
    return buf.getvalue()


def png(color, size=24):
    """A tiny solid PNG (color '#RRGGBB' or '#AARRGGBB')."""
    import zlib, struct
    c = color.lstrip('#')
    if len(c) == 6:
        c = 'FF' + c
    a, r, g, b = [int(c[i:i + 2], 16) for i in (0, 2, 4, 6)]
    raw = b''.join(b'\x00' + bytes([r, g, b, a]) * size for _ in range(size))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')

# words for particular views (tabs of the main screen)
VIEW_TEXT = {'radio_main': '菜谱', 'radio_second': '学院', 'radio_third': '首页', 'radio_fouth': '生活', 'radio_fifth': '厨房'}
