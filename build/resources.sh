#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes on the class path
# (exploded into target/classes), and runs Debian's aapt to make R.java for the app, com.jalnozo.app.common and every
# library package, plus target/aapt/resources.ap_ that Robolectric loads. Run from the project's root.
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/aapt
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$T/aars/$n" ]; then
    unzip -q -o "$f" -d "$T/aars/$n"
    for j in "$T/aars/$n"/classes.jar "$T/aars/$n"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qq -o "$j" -d $T/classes -x META-INF/MANIFEST.MF module-info.class "META-INF/versions/*" 2>/dev/null || [ $? -eq 11 ]; }
    done
    # aapt v1 (Android 10) fixes on the unpacked copies: <id> tags, format on android: attrs, forward @id references
    if [ -d "$T/aars/$n/res" ]; then
      find "$T/aars/$n/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
      find "$T/aars/$n/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
done
res=(-S src/main/res)
pkgs=com.jalnozo.app.common
for d in $T/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
cp src/main/AndroidManifest.xml $T/aapt/AndroidManifest.xml
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$pkgs" \
  -F $T/aapt/resources.ap_
