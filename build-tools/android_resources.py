#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources (see pom.xml).

1. Puts each AAR's classes (classes.jar, libs/*.jar) into target/classes, and test-only AARs'
   into target/test-classes: Maven resolves AARs but puts none on a class path.
2. Unpacks the AARs' resources and filters what Debian's aapt 1 refuses.
3. Runs aapt once over src/main/res and the AARs' resources: it writes R.java for the app and for
   every library package into target/generated-sources/r, and the resource package
   target/resources.ap_ (with src/main/assets) that Robolectric loads.
4. Writes com/android/tools/test_config.properties, which tells Robolectric where those are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the framework-res.apk that Debian ships


def unpack_classes(aar, out_dir):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(TARGET, "aar-tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as jar:
                    for entry in jar.namelist():
                        # Keep META-INF (the *.kotlin_module files let kotlinc find top-level
                        # extension functions); a manifest of each jar would only clash.
                        if entry.endswith("/") or entry == "META-INF/MANIFEST.MF":
                            continue
                        dest = os.path.join(out_dir, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(jar.read(entry))
                os.remove(tmp)


def aar_package(z):
    manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def filter_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    # <attr name="android:x" format="..."/> inside a declare-styleable: no format, no duplicates.
    def styleable(m):
        seen = set()
        out = []
        for line in re.split(r"(<attr [^>]*/>|<attr [^>]*>.*?</attr>)", m.group(0), flags=re.S):
            a = re.match(r'<attr\b[^>]*?\bname="(android:[^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                line = re.sub(r'\s+format="[^"]*"', "", line)
                if a.group(1) == "android:lStar":
                    line = '<attr name="lStar" format="float"/>'
            out.append(line)
        return "".join(out)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def unpack_res(aar, out_root, macros):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None
        package = aar_package(z)
        res_dir = os.path.join(out_root, os.path.basename(aar)[:-4], "res")
        for name in names:
            folder = name.split("/")[1]
            version = re.search(r"-v(\d+)(?:-|$)", folder)
            if version and int(version.group(1)) > MAX_API:
                continue
            data = z.read(name)
            dest = os.path.join(res_dir, *name.split("/")[1:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                if folder.startswith("values"):
                    text = filter_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            with open(dest, "wb") as f:
                f.write(data)
        return package, res_dir


def replace_macros(res_dirs, macros):
    if not macros:
        return
    for res_dir in res_dirs:
        for root, _, files in os.walk(res_dir):
            for file in files:
                if file.endswith(".xml"):
                    path = os.path.join(root, file)
                    text = open(path, encoding="utf-8").read()
                    if "@macro/" in text:
                        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                        open(path, "w", encoding="utf-8").write(text)


def extract_inline_attrs(res_dirs):
    """aapt 1 takes inline <aapt:attr> but the drawable breaks at inflation: one file each."""
    pattern = re.compile(r'<aapt:attr name="([\w:]+)">\s*(.*?)\s*</aapt:attr>', re.S)
    for res_dir in res_dirs:
        for root, _, files in os.walk(res_dir):
            for file in files:
                path = os.path.join(root, file)
                if not file.endswith(".xml"):
                    continue
                text = open(path, encoding="utf-8").read()
                if "<aapt:attr" not in text:
                    continue
                count = [0]

                def extract(m):
                    count[0] += 1
                    name = "%s__%d" % (file[:-4], count[0])
                    inner = m.group(2)
                    if "xmlns:android" not in inner:
                        inner = re.sub(r"^<([\w-]+)",
                                       r'<\1 xmlns:android="http://schemas.android.com/apk/res/android"',
                                       inner, count=1)
                    with open(os.path.join(root, name + ".xml"), "w", encoding="utf-8") as f:
                        f.write(inner)
                    return "%%%s%%%s" % (m.group(1), name)

                text = pattern.sub(extract, text)
                # Turn the markers into attributes on the element that held them.
                for attr, ref in re.findall(r"%([\w:]+)%([\w]+)", text):
                    marker = "%%%s%%%s" % (attr, ref)
                    before, after = text.split(marker, 1)
                    tag_start = before.rfind("<")
                    while before[tag_start + 1] == "/" or before[tag_start + 1] == "!":
                        tag_start = before.rfind("<", 0, tag_start)
                    tag_end = before.index(">", tag_start)
                    if before[tag_end - 1] == "/":
                        tag_end -= 1
                    before = before[:tag_end] + ' %s="@drawable/%s"' % (attr, ref) + before[tag_end:]
                    text = before + after
                text = re.sub(r'\s*xmlns:aapt="[^"]+"', "", text)
                # An element left empty by the move keeps a plain end tag, which is valid XML.
                open(path, "w", encoding="utf-8").write(text)


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = sorted(os.listdir(os.path.join(TARGET, "aars")))
    test_aars = sorted(set(os.listdir(os.path.join(TARGET, "aars-test"))) - set(main_aars))
    for aar in main_aars:
        unpack_classes(os.path.join(TARGET, "aars", aar), classes)
    for aar in test_aars:
        unpack_classes(os.path.join(TARGET, "aars-test", aar), test_classes)

    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    macros = {}
    packages, res_dirs = [], []
    for aar in main_aars:
        unpacked = unpack_res(os.path.join(TARGET, "aars", aar), res_root, macros)
        if unpacked:
            packages.append(unpacked[0])
            res_dirs.append(unpacked[1])
    replace_macros(res_dirs, macros)
    extract_inline_attrs(res_dirs)

    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
               "-I", FRAMEWORK, "-S", os.path.join(BASE, "src", "main", "res")]
    for res_dir in res_dirs:
        command += ["-S", res_dir]
    command += ["--extra-packages", ":".join(sorted(set(packages))), "-J", r_dir]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-F", os.path.join(TARGET, "resources.ap_")]
    if subprocess.run(command).returncode != 0:
        sys.exit("aapt failed (its errors are above)")

    # android:lStar (API 31) is not in Debian's framework-res: the styleable keeps the local lStar,
    # and ColorStateListItem_android_lStar, which androidx.core reads, names the same index.
    for root, _, files in os.walk(r_dir):
        for file in files:
            path = os.path.join(root, file)
            text = open(path, encoding="utf-8").read()
            alias = re.sub(r"(public static (?:final )?int ColorStateListItem_)lStar(\s*=\s*\d+;)",
                           r"\1lStar\2 \1android_lStar\2", text)
            if alias != text:
                open(path, "w", encoding="utf-8").write(alias)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_custom_package=com.tormerio.connect.connect\n")


if __name__ == "__main__":
    main()
