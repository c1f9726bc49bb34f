#!/usr/bin/python3
"""Generates the placeholder assets in assets/data/ (run from the project root:
/usr/bin/python3 tools/make_assets.py, i.e. Debian's python3).
Needs Debian's python3-pil, lame and fonts-dejavu-core. Sheets: one plain shape per GameAssets.SpriteRegion,
coloured by the region's name, a short word on it; sounds and music: short sine tones, one pitch per name."""
import math, os, re, shutil, struct, subprocess, tempfile, wave, zlib
from PIL import Image, ImageDraw, ImageFont

SRC = 'src/main/java/com/melbebex/emojirpg/'
OUT = 'assets/data/'
FONT = '/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf'
os.makedirs(OUT, exist_ok=True)
java = open(SRC + 'GameAssets.java').read()
regions = re.findall(r'(\w+)\(TextureSheet\.(\w+), (\d+), (\d+), (\d+), (\d+)\)', java)
SIZES = {'TEXTURE': (2048, 2048), 'TEXTURE2': (1024, 1024), 'MAP': (595, 1024), 'TITLE': (939, 883),
         'SLOT_MACHINE': (932, 884)}
# Tiles fill their cell (and one pixel of the gap, so stretching and Linear filtering keep the colour).
TILES = [('GRAS_DARK', (46, 125, 50)), ('GRAS', (102, 187, 106)), ('WATER_OVERLAY', (255, 255, 255, 60)),
         ('WATER', (33, 150, 243)), ('SAND', (240, 220, 130)), ('PATH_DARK', (150, 120, 80)), ('PATH', (205, 175, 125)),
         ('STREET', (90, 90, 95)), ('FLOOR', (215, 195, 160)), ('WALL', (235, 235, 225)), ('DESK', (165, 115, 65)),
         ('MOON_SURFACE', (175, 175, 185)), ('BRIDGE', (140, 90, 40)), ('FENCE', (120, 80, 40)),
         ('YELLOW_WARN', (250, 200, 0)), ('PROGRESS_BAR_BACKGROUND', (60, 60, 60)),
         ('PROGRESS_BAR_START_BACKGROUND', (60, 60, 60)),
         # The code tints the bars' track and fill; their white layer on top is a sheen, not a cover.
         ('PROGRESS_BAR_FOREGROUND', (255, 255, 255)), ('PROGRESS_BAR_START_FOREGROUND', (255, 255, 255)),
         ('PROGRESS_BAR', (255, 255, 255, 70)),
         ('MONORAIL_RAIL', (150, 150, 160)), ('WHITE', (255, 255, 255)), ('BLACK', (0, 0, 0)),
         ('TRANSPARENT_GRAY', (64, 64, 64, 150))]
FIXED = {'BUILDING': (150, 140, 130), 'ROCKET': (200, 200, 210), 'HOUSE': (160, 110, 70), 'TREE': (30, 110, 40),
         'CACTUS': (60, 150, 60), 'EMOJI': (255, 204, 51), 'MAP': (120, 190, 110), 'TITLE': (255, 236, 170),
         'MAIN_MENU_BUTTON': (255, 226, 120), 'SPEECH_BUBBLE': (250, 250, 250), 'ICON_PLAY': (76, 175, 80)}
COLOURS = {'GRAY': (150, 150, 150), 'GREEN': (60, 180, 75), 'RED': (220, 40, 40), 'YELLOW': (250, 210, 0)}
WORDS = {'TAP_TO_PLAY': 'TAP TO PLAY', 'ICON_PLAY': 'PLAY', 'ICON_ARROW_LEFT': '< Back', 'ICON_SETTINGS': 'SET',
         'TITLE': 'EMOJI QUEST', 'CHECK_MARK': 'OK', 'CHECK_MARK_2': 'OK', 'CROSS_MARK': 'X', 'QUESTION_MARK': '?',
         'ARROW_UP': 'UP', 'ARROW_DOWN': 'DOWN', 'HUD_NEXT': '>', 'HUD_ITEM_SWITCH': 'SWITCH',
         'MAIN_MENU_BUTTON': '', 'MAIN_MENU_BUTTON_SMALL': '', 'SPEECH_BUBBLE': '', 'SLOT_MACHINE_BASE': 'SLOTS',
         'SLOT_MACHINE_BUTTON': '', 'SLOT_MACHINE_BUTTON_2': '',
         'EMOJI_OLDER_EMOJI_M': 'GRANDPA', 'EMOJI_OLDER_EMOJI_F': 'GRANDMA'}


def hue(name):
    h = zlib.crc32(name.encode()) % 360 / 60.0
    x = int(255 * (1 - abs(h % 2 - 1)))
    return [(230, x, 40), (x, 230, 40), (40, 230, x), (40, x, 230), (x, 40, 230), (230, 40, x)][int(h)]


def fade(img, box, col, a0, a1, radial=False):
    x0, y0, x1, y1 = box
    cx, cy, r = (x0 + x1) / 2, (y0 + y1) / 2, min(x1 - x0, y1 - y0) / 2
    for y in range(y0, y1):
        for x in range(x0, x1):
            t = math.hypot(x + .5 - cx, y + .5 - cy) / r if radial else (y - y0) / max(1, y1 - y0 - 1)
            img.putpixel((x, y), col + (int(a0 + (a1 - a0) * min(1, t)),))


def label(d, box, word, fill):
    x0, y0, x1, y1 = box
    size = max(6, (y1 - y0) // 3)
    while size > 6 and d.textlength(word, ImageFont.truetype(FONT, size)) > 0.85 * (x1 - x0):
        size -= 1
    dark = sum(fill[:3]) > 400
    d.text(((x0 + x1) / 2, (y0 + y1) / 2), word, font=ImageFont.truetype(FONT, size), anchor='mm',
           fill=(40, 30, 10) if dark else (255, 255, 255), stroke_width=0 if dark else 1, stroke_fill=(0, 0, 0))


def draw(img, d, n, box):
    x0, y0, x1, y1 = box
    if n == 'TITLE':   # the logo keeps to the upper part: below it the main menu's ADVENTURE button shows
        y1 = y0 + (y1 - y0) * 7 // 10
        box = (x0, y0, x1, y1)
    w, h = x1 - x0, y1 - y0
    if n in ('FADE', 'WHITE_FADE_BOX'):
        return fade(img, (x0 - (n == 'FADE'), y0, x1 + (n == 'FADE'), y1), (255, 255, 255), 255, 0)
    if 'BLUR' in n or n in ('GLOWING_DOT', 'SPARK'):
        return fade(img, box, (255, 255, 255), 255, 0, True)
    if n in ('SHADOW', 'TRANSPARENT_GRAY_SEMICIRCLE'):
        return d.pieslice((x0, y0, x0 + 2 * w - 1, y1 - 1), 90, 270, fill=(64, 64, 64, 150)) if 'SEMI' in n else \
            d.ellipse((x0, y0 + h // 4, x1 - 1, y1 - 1 - h // 4), fill=(0, 0, 0, 90))
    if n in ('SINGLE_WHITE_CIRCLE', 'SLOT_MACHINE_BUTTON_2'):   # the code tints these
        return d.ellipse((x0, y0, x1 - 1, y1 - 1), fill=(255, 255, 255, 255))
    if n == 'JOYSTICK_RING':
        return d.ellipse((x0 + 2, y0 + 2, x1 - 3, y1 - 3), outline=(255, 255, 255, 160), width=w // 10)
    if n == 'SLOT_MACHINE_OVERLAY':   # a frame: the reels show through its middle
        return d.rectangle((x0, y0, x1 - 1, y1 - 1), outline=(120, 20, 20, 255), width=24)
    if n == 'SINGLE_STAR':
        pts = [(x0 + w / 2 + w / 2 * (1 - .55 * (i % 2)) * math.sin(i * math.pi / 5),
                y0 + h / 2 - h / 2 * (1 - .55 * (i % 2)) * math.cos(i * math.pi / 5)) for i in range(10)]
        return d.polygon(pts, fill=(255, 210, 0, 255))
    tile = next((c for k, c in TILES if k in n and not n.startswith(('EMOJI', 'ITEM'))), None)
    if tile:
        rgba = tile if len(tile) == 4 else tile + (255,)
        if 'START' not in n:
            return d.rectangle((x0 - 1, y0 - 1, x1, y1), fill=rgba)
        d.pieslice((x0, y0, x0 + 2 * w, y1 - 1), 90, 270, fill=rgba)   # START pieces: rounded left cap
        return d.rectangle((x1 - 1, y0 - 1, x1, y1), fill=rgba)
    fill = next((c for k, c in FIXED.items() if n.startswith(k)), None) or next(
        (c for k, c in COLOURS.items() if k in n.split('_')), None) or hue(n)
    fill = {'RED_SIREN': (230, 30, 30), 'SLOT_MACHINE_BASE': (200, 40, 40), 'SLOT_MACHINE_BUTTON': (90, 90, 90),
            'JOYSTICK_BUTTON': (230, 230, 230)}.get(n, fill)
    if n.startswith(('EMOJI', 'ITEM', 'ICON', 'SLOT_MACHINE_BUTTON', 'JOYSTICK', 'COIN', 'HEART')) and w == h:
        d.ellipse((x0 + 2, y0 + 2, x1 - 3, y1 - 3), fill=fill + (255,), outline=(0, 0, 0, 255), width=max(1, w // 40))
    else:
        d.rounded_rectangle((x0, y0, x1 - 1, y1 - 1), min(w, h) // 8, fill=fill + (255,), outline=(0, 0, 0, 255),
                            width=max(1, min(w, h) // 40))
    if n == 'SLOT_MACHINE_BASE':   # white reel window, which holds the SLOT_MACHINE_WHITE pixel (194, 530)
        d.rectangle((60, 420, 466, 640), fill=(255, 255, 255, 255))
        box = (x0, y0, x1, 420)
    word = WORDS.get(n, [p for p in re.sub(r'^(EMOJI|ITEM|BUILDING)_', '', n).split('_') if p not in COLOURS][0][:7])
    if word and w >= 40 and h >= 20:
        label(d, box, word, fill)


sheets = {k: Image.new('RGBA', v, (0, 0, 0, 0)) for k, v in SIZES.items()}
drawn = []
for n, sheet, *r in regions:
    x, y, w, h = map(int, r)
    if n.startswith('UNUSED') or any(s == sheet and x >= a and y >= b and x + w <= a + c and y + h <= b + e
                                     for s, a, b, c, e in drawn):
        continue   # unused cells, and names for a part of (or the same) rectangle drawn already
    drawn.append((sheet, x, y, w, h))
    draw(sheets[sheet], ImageDraw.Draw(sheets[sheet]), n, (x, y, x + w, y + h))
for k, img in sheets.items():
    img.save(OUT + k.lower() + '.png', optimize=True)
shutil.copy('/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf', OUT + 'LilitaOne-Regular.ttf')

audio = open(SRC + 'AudioManager.java').read()
sounds = re.findall(r'\b([A-Z][A-Z0-9_]+)\b', re.search(r'enum SoundEffect\s*\{(.*?)\}', audio, re.S).group(1))
music = re.findall(r'\b([A-Z][A-Z0-9_]+) \(', re.search(r'enum MusicTrack\s*\{(.*?);', audio, re.S).group(1))
for names, seconds in ((sounds, 0.2), (music, 1.6)):
    for n in names:
        f, rate, pcm, phase = 300 + zlib.crc32(n.encode()) % 600, 44100, bytearray(), 0.0
        for i in range(int(seconds * rate)):
            t = i / rate
            phase += 2 * math.pi * f * (1.5 if seconds > 1 and int(t * 5) % 2 else 1) / rate   # music: two notes
            pcm += struct.pack('<h', int(9000 * min(1, t / .01, (seconds - t) / .05) * math.sin(phase)))
        with tempfile.NamedTemporaryFile(suffix='.wav') as tmp:
            with wave.open(tmp.name, 'wb') as wav:
                wav.setparams((1, 2, rate, 0, 'NONE', None))
                wav.writeframes(pcm)
            subprocess.run(['lame', '--silent', '-m', 'm', '-b', '32', tmp.name, OUT + n.lower() + '.mp3'], check=True)
