#!/usr/bin/env bash
# Run by pom.xml: compiles the app's and its AARs' resources with Debian's aapt into
# target/resources.ap_ and the libraries' R classes, and tells Robolectric where they are.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
cp -r src/main/res "$t/res"
# Each resource that the app ships gets the id that the committed R.java gives it
python3 - "$t/res" src/main/java/com/garlabex/flippymodfridaynightfunkinpiano/R.java <<'PY'
import glob, re, sys
res, r = sys.argv[1], open(sys.argv[2]).read()
values = "".join(open(f).read() for f in glob.glob(res + "/values/*.xml"))
layouts = "".join(open(f).read() for f in glob.glob(res + "/layout/*.xml"))
out = []
for kind, body in re.findall(r"class (\w+) \{(.*?)\}", r, re.S):
    for name, value in re.findall(r"int (\w+) = (0x\w+);", body):
        if kind == "id":
            if "@+id/%s\"" % name not in layouts:
                continue
            out.append('<item type="id" name="%s"/>' % name)
        elif not (glob.glob("%s/%s*/%s.*" % (res, kind, name)) or 'name="%s"' % name in values):
            continue
        out.append('<public type="%s" name="%s" id="%s"/>' % (kind, name, value))
open(res + "/values/public.xml", "w").write("<resources>\n%s\n</resources>\n" % "\n".join(out))
PY
res=(-S "$t/res")
packages=()
shopt -s nullglob
for aar in "$t"/aars/test/*.aar; do
    unzip -qo "$aar" classes.jar -d "$t/aar/test" && unzip -qo "$t/aar/test/classes.jar" -d "$t/test-classes"
done
for aar in "$t"/aars/{compile,runtime}/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    if [ -d "$d/res" ]; then
        # aapt 1 takes no <id> element: write each as an <item type="id">
        [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/' "$d/res/values/values.xml"
        res+=(-S "$d/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The app's own R is the committed R.java
rm -r "$t/generated-sources/r/com/garlabex"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garlabex.flippymodfridaynightfunkinpiano
PROPS
