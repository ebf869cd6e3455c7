#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts (run by exec-maven-plugin from the project folder):
# unpacks the AARs that copy-dependencies put in target/aars, puts their classes on the class path
# (target/classes), and links the app's resources with theirs through Debian's aapt into target/app.ap_
# and R classes (target/generated-sources/r): the app's, and for every library package with resources an R
# whose nested classes extend the app's (one set of ids, as --extra-packages gives, without a copy per package).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STAMP=$T/android-prepare.stamp
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml build -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/aar-ids/values
res_args=() asset_args=() packages=()
for f in $(find $T/aars -name '*.aar' | sort); do
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*' &>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' &>/dev/null; done
  if [ -d "$d/res" ]; then
    # aapt 1 fix-ups: <id name=".."/> as an item, and no format on android: attrs inside declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's{<id name=}{<item type="id" name=}g; s{<attr\b[^>]*name="android:[^"]*"[^>]*>}{ my $t = $&; $t =~ s/\s+format="[^"]*"//r }ge' {} +
    res_args+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# ids that library resources use before they declare them
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  cat $T/aar/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' | sort -u
  echo '</resources>'
} > $T/aar-ids/values/ids.xml
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -S $T/aar-ids \
  -A src/main/assets "${asset_args[@]}" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/app.ap_
APP_R=$T/generated-sources/r/charge/woefao/chongdian/R.java
kinds=$(grep -o 'public static final class [A-Za-z_]*' $APP_R | awk '{print $5}')
sed -i 's/public static final class/public static class/' $APP_R
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^charge.woefao.chongdian$'); do
  dir=$T/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static class $k extends charge.woefao.chongdian.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done
touch "$STAMP"
