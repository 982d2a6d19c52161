#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Maven knows nothing of AARs and Debian's aapt is v1, so this step:
1. unpacks each AAR of target/aars: its classes into target/classes, its res and R.txt beside;
2. copies every res folder, rewriting the aapt2-only syntax of newer AARs for aapt v1;
3. pins the ids of the committed R classes (app and androidx.navigation.common) with a public.xml;
4. links all resources with aapt into target/android/resources.ap_ and its R.txt;
5. writes each library's R class from its R.txt with the linked values;
6. points Robolectric at the linked resources (com/android/tools/test_config.properties).
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
ANDROID = os.path.join(TARGET, "android")
UNPACKED = os.path.join(ANDROID, "aar")
RES = os.path.join(ANDROID, "res")
GEN = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APP_PACKAGE = "ch.brivono.synetor.android"
COMMITTED_R = {
    APP_PACKAGE: os.path.join(BASE, "src/main/java/ch/brivono/synetor/android/R.java"),
    "androidx.navigation.common": os.path.join(BASE, "src/main/java/androidx/navigation/common/R.java"),
}


def extract_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.endswith("module-info.class") or name.startswith("META-INF/versions/"):
                continue
            out = os.path.join(CLASSES, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as handle:
                handle.write(jar.read(entry))


def unpack_aars():
    libraries = []
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(UNPACKED, name)
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as archive:
                for entry in archive.infolist():
                    n = entry.filename
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        extract_jar(archive.read(entry))
                    elif n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml"):
                        archive.extract(entry, out)
            open(stamp, "w").close()
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        libraries.append((name, package, out))
    return libraries


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def rewrite_values(text, macros):
    text = MACRO.sub("", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(match):
        seen = set()
        lines = []
        for line in match.group(0).split("\n"):
            attr = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if attr and "/>" in line:
                if attr.group(1) in seen:
                    continue
                seen.add(attr.group(1))
                if attr.group(1).startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
            lines.append(line)
        return "\n".join(lines)

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_res(source, dest, macros, navigation=False):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    navigation_names = []
    for folder in sorted(os.listdir(source)):
        src_dir = os.path.join(source, folder)
        if not os.path.isdir(src_dir):
            continue
        kind = folder.split("-")[0]
        out_folder = folder
        if navigation and kind == "navigation":
            out_folder = "xml" + folder[len("navigation"):]
        os.makedirs(os.path.join(dest, out_folder), exist_ok=True)
        for file in sorted(os.listdir(src_dir)):
            src = os.path.join(src_dir, file)
            out = os.path.join(dest, out_folder, file)
            if not file.endswith(".xml"):
                shutil.copy(src, out)
                continue
            text = open(src, encoding="utf-8").read()
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if kind == "values":
                text = rewrite_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
            if kind == "navigation":
                navigation_names.append(file[:-4])
            with open(out, "w", encoding="utf-8") as handle:
                handle.write(text)
    if navigation_names:
        items = "".join('    <item type="navigation" name="%s">@xml/%s</item>\n' % (n, n) for n in navigation_names)
        with open(os.path.join(dest, "values", "navigation_graphs.xml"), "w", encoding="utf-8") as handle:
            handle.write("<resources>\n%s</resources>\n" % items)


def defined_resources(res_dirs):
    """(type, name) of every resource the res folders define."""
    found = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split("-")[0]
            for file in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, file)
                text = open(path, encoding="utf-8", errors="replace").read() if file.endswith(".xml") else ""
                if kind == "values":
                    for tag, name in re.findall(r'<([\w-]+)\s[^>]*?\bname="([^"]+)"', text):
                        if tag == "item":
                            continue
                        tag = {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(tag, tag)
                        found.add((tag, name.replace("android:", "android_") if tag != "attr" else name))
                    for kind2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                        found.add((kind2, name))
                    for name, kind2 in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        found.add((kind2, name))
                else:
                    found.add((kind, file.split(".")[0]))
                for name in re.findall(r"@\+id/([\w.]+)", text):
                    found.add(("id", name))
    return found


def committed_ids(path):
    ids = []
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static (?:final )?int (\w+) = (\d+);", line)
        if m and kind != "styleable":
            ids.append((kind, m.group(1), int(m.group(2))))
    return ids


def public_xml(defined):
    names = {}
    for kind, name in defined:
        names.setdefault((kind, name.replace(".", "_")), name)
    entries = {}
    for path in COMMITTED_R.values():
        for kind, field, value in committed_ids(path):
            name = names.get((kind, field))
            if name is None:
                continue
            entries[(kind, name)] = value
    lines = ['    <public type="%s" name="%s" id="0x%08x"/>' % (k, n, v)
             for (k, n), v in sorted(entries.items(), key=lambda e: e[1])]
    # aapt v1 checks the pinned ids before it reads the @+id of layouts, so they are declared too.
    lines += ['    <item type="id" name="%s"/>' % n for (k, n) in sorted(entries) if k == "id"]
    return "<resources>\n%s\n</resources>\n" % "\n".join(lines)


def framework_apk():
    apk = os.path.join(ANDROID, "framework.apk")
    if not os.path.exists(apk):
        with zipfile.ZipFile(os.path.join(ANDROID, "android-all-14.jar")) as jar, \
                zipfile.ZipFile(apk, "w", zipfile.ZIP_STORED) as out:
            for name in ("AndroidManifest.xml", "resources.arsc"):
                out.writestr(name, jar.read(name))
    return apk


def read_symbols(path):
    values = {}
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            values[(parts[1], parts[2])] = (parts[0], parts[3])
    return values


def write_library_r(package, r_txt, linked):
    kinds = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) != 4 or (parts[1], parts[2]) not in linked:
            continue
        java_type, value = linked[(parts[1], parts[2])]
        if java_type == "int[]":
            field = "    public static int[] %s = %s;\n" % (parts[2], value.replace("{", "new int[] {"))
        else:
            field = "    public static int %s = %s;\n" % (parts[2], value)
        kinds.setdefault(parts[1], []).append(field)
    if not kinds:
        return
    body = "".join("  public static final class %s {\n%s  }\n" % (k, "".join(v)) for k, v in sorted(kinds.items()))
    out = os.path.join(GEN, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as handle:
        handle.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    os.makedirs(ANDROID, exist_ok=True)
    libraries = unpack_aars()
    macros = {}
    for _, _, out in libraries:
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            macros.update(MACRO.findall(open(values, encoding="utf-8").read()))
    res_dirs = []
    if os.path.isdir(APP_RES):
        copy_res(APP_RES, os.path.join(RES, "app"), macros, navigation=True)
        res_dirs.append(os.path.join(RES, "app"))
    for name, _, out in libraries:
        if os.path.isdir(os.path.join(out, "res")):
            copy_res(os.path.join(out, "res"), os.path.join(RES, name), macros)
            if os.listdir(os.path.join(RES, name)):
                res_dirs.append(os.path.join(RES, name))
    public_dir = os.path.join(RES, "public", "values")
    os.makedirs(public_dir, exist_ok=True)
    with open(os.path.join(public_dir, "public.xml"), "w", encoding="utf-8") as handle:
        handle.write(public_xml(defined_resources(res_dirs)))
    res_dirs.insert(0, os.path.join(RES, "public"))

    throwaway = os.path.join(ANDROID, "r")
    shutil.rmtree(throwaway, ignore_errors=True)
    os.makedirs(throwaway)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "--min-sdk-version", "24", "--target-sdk-version", "34", "-M", MANIFEST]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", framework_apk(), "-J", throwaway, "--output-text-symbols", ANDROID,
                "-0", "arsc", "-F", os.path.join(ANDROID, "resources.ap_")]
    subprocess.run(command, check=True)

    linked = read_symbols(os.path.join(ANDROID, "R.txt"))
    shutil.rmtree(GEN, ignore_errors=True)
    for name, package, out in libraries:
        r_txt = os.path.join(out, "R.txt")
        if package not in COMMITTED_R and os.path.exists(r_txt):
            write_library_r(package, r_txt, linked)

    config = os.path.join(CLASSES, "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as handle:
        handle.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                     % (os.path.join(ANDROID, "resources.ap_"), MANIFEST, APP_PACKAGE))


if __name__ == "__main__":
    main()
