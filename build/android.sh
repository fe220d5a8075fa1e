#!/usr/bin/env bash
# Unpacks the Android libraries (aars), compiles the resources with Debian's aapt into R (and R2),
# and writes Robolectric's test config. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/lib $T/generated-sources/r $T/test-config/com/android/tools
jetify() { java -cp "$T/tools/*" build/Jetify.java "$1" "$2"; }

# arouter-compiler still names android.support types: jetify it once
if [ ! -f $T/apt/.jetified ]; then
  jetify $T/apt/arouter-compiler.jar $T/apt/arouter-compiler-x.jar
  mv $T/apt/arouter-compiler-x.jar $T/apt/arouter-compiler.jar && touch $T/apt/.jetified
fi

unpack() { # aar-file classes-dir -> prints "res-dir package" when the aar has resources
  local aar=$1 out=$T/lib/$(basename "$1" .aar)
  if [ ! -d "$out" ]; then
    mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
    case "$aar" in *arouter-api*|*refresh-*)
      jetify "$out/classes.jar" "$out/classes-x.jar" && mv "$out/classes-x.jar" "$out/classes.jar";; esac
    [ -d "$out/res" ] && grep -rl '<id name=' "$out/res" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
  fi
  for j in "$out/classes.jar" "$out"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    echo "$out/res $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)"
  fi
}

RES=(); PKGS="com.soltefen.user:com.soltefen.task:com.soltefen.login:me.jessyan.armscomponent.commonres"
for aar in $T/aars/*.aar; do
  while read -r res pkg; do RES+=(-S "$res"); PKGS="$PKGS:$pkg"; done < <(unpack "$aar" $T/classes)
done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes > /dev/null; done

GEN=$T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $FRAMEWORK -J $GEN -F $T/resources.ap_ --extra-packages "$PKGS"
for p in com/soltefen/user com/soltefen/task com/soltefen/login; do
  sed 's/public final class R {/public final class R2 {/' $GEN/$p/R.java > $GEN/$p/R2.java
done

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.soltefen.hztask
PROPS
