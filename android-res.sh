#!/usr/bin/env bash
# Android side of the Maven build, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin has copied every AAR dependency to target/aars.
#   1. explodes each AAR, unzips its classes.jar (+ libs/*.jar) into target/classes;
#   2. compiles app + AAR resources with aapt2 (Debian package "aapt", linked against the
#      Android 10 framework-res.apk) into target/res.apk, the binary resources Robolectric loads;
#   3. pins every id of the checked-in R.java files (aapt2 --stable-ids), generates R classes for
#      the library packages whose bytecode uses them, minus those that are checked in;
#   4. writes com/android/tools/test_config.properties (Robolectric's build-system API).
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"

APP_PKG=com.prinovo.eshop          # manifest package = namespace = package of the checked-in R.java
APP_ID=com.prinovo.eshop.sqxp      # applicationId (BuildConfig.APPLICATION_ID)
MIN_SDK=21; TARGET_SDK=35          # injected when the manifest has no <uses-sdk> (Gradle-style manifests)
MANIFEST=src/main/AndroidManifest.xml
RES=src/main/res
ASSETS=src/main/assets
SRC=src/main/java                  # every R.java under it is a checked-in R class whose ids are kept
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=${1:-target}                     # build folder, relative to the project
GEN=$T/generated-sources/r

for tool in aapt2 unzip md5sum; do
  command -v $tool >/dev/null || { echo "android-res.sh: '$tool' missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f $FRAMEWORK ] || { echo "android-res.sh: $FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Robolectric reads this from the test classpath (binary resources mode).
mkdir -p $T/test-classes/com/android/tools $T/aars
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/res.apk
EOF

# Skip all work when no input changed. target/aars is deleted after each run (and refilled by the
# dependency plugin), so a removed or re-versioned AAR can never linger.
R_JAVAS=$(find $SRC -name R.java | sort)
fingerprint=$( { cat "$0" $MANIFEST $R_JAVAS; find $T/aars -name '*.aar' -printf '%f %s\n' | sort;
                 find $RES $(ls -d $ASSETS 2>/dev/null) -type f -printf '%p %s %T@\n' | sort; } | md5sum )
if [ -f $T/res.apk ] && [ "$(cat $T/res.fingerprint 2>/dev/null)" = "$fingerprint" ]; then
  rm -rf $T/aars; exit 0
fi
rm -rf $T/aar $T/res-compiled $GEN $T/classes $T/res.apk $T/r-fields-without-resource.txt
mkdir -p $T/aar $T/res-compiled $GEN $T/classes

# 1. AARs: classes onto the classpath, resources compiled, assets collected.
overlays=(); assets=(); pkgs=()
for aar in $T/aars/*.aar; do
  [ -f $aar ] || continue
  name=$(basename $aar .aar); dir=$T/aar/$name
  unzip -qo $aar -d $dir
  for jar in $dir/classes.jar $dir/libs/*.jar; do
    if [ -f $jar ]; then unzip -qo $jar -d $T/classes; fi
  done
  if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then
    aapt2 compile --dir $dir/res -o $T/res-compiled/$name.zip
    overlays+=(-R $T/res-compiled/$name.zip)
  fi
  if [ -d $dir/assets ]; then assets+=(-A $dir/assets); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)")
done
rm -rf $T/classes/META-INF/MANIFEST.MF $T/classes/META-INF/*.{SF,RSA,DSA} $T/classes/META-INF/versions $T/classes/module-info.class
if [ -d $ASSETS ]; then assets=(-A $ASSETS "${assets[@]}"); fi
aapt2 compile --dir $RES -o $T/res-compiled/_app.zip
# The manifest as AGP's merger writes it: package = applicationId, class names absolute against the
# namespace, ${applicationId} replaced, <uses-sdk> present. aapt2 links with it (so the resource
# table's package is the applicationId, as in the real APK) and Robolectric reads it as text.
edits=(-e "s/package=\"$APP_PKG\"/package=\"$APP_ID\"/" -e "s/android:name=\"\./android:name=\"$APP_PKG./g"
       -e "s/\${applicationId}/$APP_ID/g")
grep -q '<uses-sdk[[:space:]]' $MANIFEST ||
  edits+=(-e "/<application/i\\    <uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\"/>")
sed "${edits[@]}" $MANIFEST > $T/AndroidManifest.xml
# --warn-manifest-validation: elements newer than that framework (<queries>) are kept with a warning
link=(aapt2 link -I $FRAMEWORK --manifest $T/AndroidManifest.xml --warn-manifest-validation --auto-add-overlay "${overlays[@]}" -R $T/res-compiled/_app.zip)

# Library R classes are needed for every AAR package whose bytecode references <pkg>/R$...
# (libraries read R fields at run time; AARs never ship their R classes).
find $T/aar -name classes.jar -exec unzip -p {} '*.class' \; > $T/aar-classes.bin 2>/dev/null || true
extra=$(for p in "${pkgs[@]}"; do if grep -qaF "${p//.//}/R\$" $T/aar-classes.bin; then echo $p; fi; done | sort -u | paste -sd:)
rm -f $T/aar-classes.bin

# 2. Pass 1: real names of all merged resources (R.java spells style Theme.AppCompat as Theme_AppCompat).
"${link[@]}" -o $T/res-pass1.apk --emit-ids $T/res-names.txt
# 3. Every int field of the checked-in R classes (but styleable) becomes a stable id. Fields that
#    name no resource are listed too: aapt2 then leaves their ids unused.
awk -v pkg=$APP_ID '
  FNR == NR { split($1, a, ":"); split(a[2], tn, "/"); j = tn[2]; gsub(/[.:-]/, "_", j); real[tn[1] SUBSEP j] = tn[2]; next }
  { line = $0
    if (match(line, /static[ \t]+(final[ \t]+)?class[ \t]+[A-Za-z_][A-Za-z0-9_]*/)) { type = substr(line, RSTART, RLENGTH); sub(/.*class[ \t]+/, "", type) }
    if (type == "styleable") next
    while (match(line, /int[ \t]+[A-Za-z_][A-Za-z0-9_]*[ \t]*=[ \t]*(0[xX][0-9a-fA-F]+|[0-9]+)/)) {
      f = substr(line, RSTART, RLENGTH); line = substr(line, RSTART + RLENGTH)
      sub(/^int[ \t]+/, "", f); split(f, kv, /[ \t]*=[ \t]*/)
      v = kv[2]; if (v !~ /^0[xX]/) v = sprintf("0x%08x", v + 0)
      name = kv[1]
      if ((type SUBSEP name) in real) name = real[type SUBSEP name]
      else printf "%s: R.%s.%s = %s\n", FILENAME, type, name, v > unmatched
      printf "%s:%s/%s = %s\n", pkg, type, name, tolower(v)     # unmatched ones just stay reserved
    } }' unmatched=$T/r-fields-without-resource.txt $T/res-names.txt $R_JAVAS | sort -u > $T/stable-ids.txt
if [ -s $T/r-fields-without-resource.txt ]; then
  echo "android-res.sh: warning: $(wc -l < $T/r-fields-without-resource.txt) R fields name no resource (their ids stay reserved): $T/r-fields-without-resource.txt" >&2
fi

# Pass 2: the real link.
"${link[@]}" -o $T/res.apk "${assets[@]}" --stable-ids $T/stable-ids.txt --emit-ids $T/res-ids.txt \
  --java $GEN --custom-package $APP_PKG ${extra:+--extra-packages $extra}
rm -f $T/res-pass1.apk
for r in $R_JAVAS; do rm -f $GEN/${r#$SRC/}; done       # checked-in R classes win over generated ones
unpinned=$(comm -23 $T/stable-ids.txt <(sort -u $T/res-ids.txt))
if [ -n "$unpinned" ]; then echo "android-res.sh: aapt2 did not keep these ids: $unpinned" >&2; exit 1; fi

echo "$fingerprint" > $T/res.fingerprint
rm -rf $T/aars
echo "android-res.sh: $(grep -c . $T/stable-ids.txt) pinned ids, R classes for: ${extra//:/ }"
