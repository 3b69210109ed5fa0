#!/usr/bin/env python3
"""Android part of the Maven build (called by maven-antrun-plugin in generate-sources).

Maven puts no AAR on a class path and runs no Android tools, so this script:
1. unpacks each AAR that Maven resolved (target/aars-*.txt) and its classes.jar and libs/*.jar
   into target/classes (test-only AARs into target/test-classes), first one wins as on a class path;
2. copies each AAR's res/ with three edits that Debian's aapt (v1) needs;
3. links the app's res/ and assets/ with those with aapt into target/resources.ap_ and writes
   R.java for the app (and com.lanmenix.generallibrary) into target/generated-sources/r;
4. writes an R class for each library package (its names from the AAR's R.txt, its ids from the
   final R.txt) and compiles them into target/classes;
5. writes com/android/tools/test_config.properties so that Robolectric finds the manifest and the
   resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
PACKAGE = "com.lanmenix.depression"
EXTRA_PACKAGES = "com.lanmenix.generallibrary"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")
APP_ASSETS = os.path.join(ROOT, "src/main/assets")
# Sources of the first commit that are compiled as they are: no R is generated in their place.
KEPT_R = {"com.google.android.play.core.client"}
# The old support library's res clashes with AndroidX's: its R names are taken from AndroidX's.
NO_RES_GROUPS = ("/com/android/support/", "/android/arch/")


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p]


def aar_name(path):
    return os.path.splitext(os.path.basename(path))[0]


def extract_jar(data_zip, dest):
    """Unzips the classes of a jar into dest; a file already there stays (first wins)."""
    for info in data_zip.infolist():
        name = info.filename
        if info.is_dir() or name.endswith("module-info.class") or name.startswith("META-INF/"):
            continue
        out = os.path.join(dest, name)
        if os.path.exists(out):
            continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "wb") as f:
            f.write(data_zip.read(info))


def unpack(aar, dest_classes):
    folder = os.path.join(TARGET, "aars", aar_name(aar))
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
    jars = [os.path.join(folder, "classes.jar")]
    libs = os.path.join(folder, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                extract_jar(z, dest_classes)
    return folder


ID_TAG = re.compile(r'<id\s+name=')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
ANDROID_ATTR = re.compile(r'<attr\b[^>]*name="android:[^>]*>')
FORMAT = re.compile(r'\s+format="[^"]*"')


def copy_res(folder):
    """Copies an AAR's res/ with the edits aapt v1 needs; returns the copy or None."""
    res = os.path.join(folder, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return None
    out = os.path.join(TARGET, "aar-res", os.path.basename(folder))
    if os.path.isdir(out):
        return out
    for dirpath, _, files in os.walk(res):
        rel = os.path.relpath(dirpath, res)
        os.makedirs(os.path.join(out, rel), exist_ok=True)
        is_values = rel.split(os.sep)[0].startswith("values")
        for f in files:
            src, dst = os.path.join(dirpath, f), os.path.join(out, rel, f)
            if not f.endswith(".xml"):
                shutil.copyfile(src, dst)
                continue
            text = open(src, encoding="utf-8").read()
            if is_values:
                text = ID_TAG.sub('<item type="id" name=', text)
                text = STYLEABLE.sub(lambda m: ANDROID_ATTR.sub(lambda a: FORMAT.sub("", a.group(0)), m.group(0)), text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(dst, "w", encoding="utf-8").write(text)
    return out


def manifest_package(folder):
    path = os.path.join(folder, "AndroidManifest.xml")
    if not os.path.exists(path):
        return None
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, names, final, out_dir):
    by_type = {}
    for key in names:
        if key in final:
            by_type.setdefault(key[0], []).append(key)
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for key in sorted(by_type[rtype], key=lambda k: k[1]):
            jtype, value = final[key]
            if jtype == "int[]":
                value = "{ %s }" % value.strip("{} ")
                if value == "{  }":
                    value = "{ }"
            lines.append("    public static final %s %s = %s;" % (jtype, key[1], value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")
    return path


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    runtime = read_list("aars-runtime.txt")
    test_only = [a for a in read_list("aars-test.txt") if a not in runtime]

    folders = [unpack(aar, classes) for aar in runtime]
    for aar in test_only:
        unpack(aar, test_classes)

    res_dirs = []
    if os.path.isdir(APP_RES):
        res_dirs.append(APP_RES)
    for aar, folder in zip(runtime, folders):
        if not any(g in aar.replace(os.sep, "/") for g in NO_RES_GROUPS):
            copied = copy_res(folder)
            if copied:
                res_dirs.append(copied)

    gen = os.path.join(TARGET, "generated-sources", "r")
    symbols_dir = os.path.join(TARGET, "r-symbols")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols_dir,
           "--extra-packages", EXTRA_PACKAGES, "-F", apk]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    subprocess.run(cmd, check=True)

    final = read_symbols(os.path.join(symbols_dir, "R.txt"))
    names_by_package = {}
    for folder in folders:
        package = manifest_package(folder)
        r_txt = os.path.join(folder, "R.txt")
        if not package or package in KEPT_R or package in (PACKAGE, EXTRA_PACKAGES) \
                or not os.path.exists(r_txt):
            continue
        names_by_package.setdefault(package, set()).update(read_symbols(r_txt))
    lib_gen = os.path.join(TARGET, "generated-sources", "library-r")
    shutil.rmtree(lib_gen, ignore_errors=True)
    sources = [write_r(p, n, final, lib_gen) for p, n in sorted(names_by_package.items()) if n]
    if sources:
        subprocess.run(["javac", "-nowarn", "--release", "17", "-d", classes] + sources, check=True)

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    sys.exit(main())
