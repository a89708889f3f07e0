#!/usr/bin/env python3
"""The build's resource step (run by Maven in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
androidx.test:monitor's into target/test-classes), normalises their res for aapt 1, pins every
resource at the id the committed R.java files give (a generated public.xml), runs Debian's aapt
against framework-res.apk into target/resources.ap_ plus the library packages' R classes, and writes
Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, "target")
MAIN = os.path.join(BASE, "src", "main")
GEN = os.path.join(TARGET, "generated-sources", "aapt")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "{http://schemas.android.com/apk/res/android}"
R_FILES = [os.path.join(MAIN, "java/com/raldadex/adapp/R.java"),
           os.path.join(MAIN, "java/androidx/recyclerview/R.java")]
FILE_TYPES = {"drawable", "layout", "raw", "mipmap", "xml", "menu", "color", "anim", "font",
              "animator", "interpolator"}
UNPINNED = {"anim", "attr", "styleable"}  # aapt 1 makes attr the first type; see BUILD-NOTES


def unpack_aars():
    work = os.path.join(TARGET, "aar")
    shutil.rmtree(work, ignore_errors=True)
    res_dirs, packages = [], []
    for name in sorted(os.listdir(os.path.join(TARGET, "aars"))):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(work, name[:-4])
        with zipfile.ZipFile(os.path.join(TARGET, "aars", name)) as aar:
            aar.extractall(out)
        classes_out = os.path.join(TARGET, "test-classes" if name.startswith("monitor-") else "classes")
        libs = os.path.join(out, "libs")
        jars = ["classes.jar"] + (["libs/" + j for j in os.listdir(libs)] if os.path.isdir(libs) else [])
        for jar in jars:
            path = os.path.join(out, jar)
            if os.path.exists(path):
                with zipfile.ZipFile(path) as z:
                    z.extractall(classes_out, [m for m in z.namelist() if m != "META-INF/MANIFEST.MF"])
        package = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            normalise(res)
            res_dirs.append(res)
            if package != "androidx.recyclerview":  # its R.java is committed
                packages.append(package)
    return res_dirs, packages


def normalise(res):
    """The three fixes aapt 1 needs where aapt2 was lenient."""
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as fh:
                text = fh.read()
            if folder.startswith("values"):
                text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", r'<attr name="\1"', text)
                text = re.sub(r"<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", r'<attr name="\1"', text)
            elif folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(text)


def committed_ids():
    ids = []
    for path in R_FILES:
        kind = None
        with open(path, encoding="utf-8") as fh:
            for line in fh:
                m = re.search(r"static final class (\w+)", line)
                if m:
                    kind = m.group(1)
                    continue
                m = re.search(r"public static int (\w+) = (0x[0-9A-Fa-f]+);", line)
                if m and kind not in UNPINNED:
                    ids.append((kind, m.group(1), m.group(2).lower()))
    return ids


def defined_resources(res_dirs):
    """(type, R field name) -> resource name, for everything the res folders define."""
    found = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for f in os.listdir(os.path.join(res, folder)):
                if kind in FILE_TYPES:
                    name = f.split(".")[0]
                    found[(kind, name)] = name
                elif kind == "values" and f.endswith(".xml"):
                    for el in ET.parse(os.path.join(res, folder, f)).getroot():
                        name = el.get("name")
                        if not name or el.tag in ("declare-styleable", "attr", "public", "eat-comment"):
                            continue
                        t = el.get("type") if el.tag == "item" else el.tag
                        t = {"string-array": "array", "integer-array": "array"}.get(t, t)
                        found[(t, name.replace(".", "_"))] = name
    return found


def write_app_res(res_dirs_for_lookup):
    app_res = os.path.join(TARGET, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(MAIN, "res"), app_res)
    ids = committed_ids()
    defined = defined_resources([app_res] + res_dirs_for_lookup)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name, _ in ids:
        if kind == "id":
            lines.append(f'  <item type="id" name="{name}"/>')
    for kind, name, value in ids:
        real = defined.get((kind, name)) if kind != "id" else name
        if real:
            lines.append(f'  <public type="{kind}" name="{real}" id="{value}"/>')
    lines.append("</resources>")
    with open(os.path.join(app_res, "values", "public.xml"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")
    return app_res


def main():
    res_dirs, packages = unpack_aars()
    app_res = write_app_res(res_dirs)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--non-constant-id", "-M", os.path.join(MAIN, "AndroidManifest.xml"), "-S", app_res]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", os.path.join(MAIN, "assets"), "-I", FRAMEWORK, "-J", GEN,
            "-F", os.path.join(TARGET, "resources.ap_"), "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(GEN, "com", "raldadex", "adapp", "R.java"))  # the committed one is compiled
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as fh:
        fh.write(f"android_merged_manifest={os.path.join(MAIN, 'AndroidManifest.xml')}\n"
                 f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                 "android_custom_package=com.raldadex.adapp\n")


if __name__ == "__main__":
    sys.exit(main())
