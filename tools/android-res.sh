#!/usr/bin/env bash
# Android part of the plain-Maven build; run by exec-maven-plugin in generate-sources.
#   $1 = project base dir, $2 = build dir (target)
# Reads target/android/aar-main.txt and aar-all.txt (the AAR dependencies' paths,
# written by dependency:build-classpath), then
#  1. unpacks each AAR; its classes.jar and libs/*.jar are exploded into target/classes
#     (runtime AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor),
#     because Maven puts no AAR on a class path;
#  2. runs Debian's aapt over src/main/res plus every AAR's res/, giving
#     target/android/resources.ap_ (read by Robolectric through test_config.properties)
#     and R.java for the app package and for every AAR package (AAR jars have no R).
set -euo pipefail

base=$1
out=$2
work=$out/android
fw=/usr/share/android-framework-res/framework-res.apk

# Debian's aapt (v1) and its API-29 framework-res.apk are the only native tools used.
missing=()
command -v aapt >/dev/null 2>&1 || missing+=(aapt)
[ -f "$fw" ] || missing+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || missing+=(unzip)
if [ ${#missing[@]} -gt 0 ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "android-res: installing ${missing[*]} with apt-get" >&2
    apt-get update -qq >/dev/null
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${missing[@]}" >/dev/null
  else
    echo "android-res: missing ${missing[*]}; run: sudo apt-get install -y ${missing[*]}" >&2
    exit 1
  fi
fi

# Start from empty class dirs so that no class of an AAR version no longer used survives
# (javac recompiles everything anyway, as R.java is written anew on each build).
rm -rf "$work/aar" "$work/gen" "$out/classes" "$out/test-classes"
mkdir -p "$work/aar" "$work/gen" "$out/classes" "$out/test-classes"

read_list() { # a dependency:build-classpath file -> one path per line
  [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true
}
mapfile -t main_aars < <(read_list "$work/aar-main.txt")
mapfile -t all_aars < <(read_list "$work/aar-all.txt")

res_args=()
packages=()
unpack() { # $1 = aar file, $2 = directory to explode its classes into
  local aar=$1 dest=$2 dir jar
  dir=$work/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  [ "$dest" = "$out/classes" ] || return 0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Make AAR resources (written for aapt2) acceptable to aapt v1: format="..." on an android:
    # attr inside <declare-styleable> is taken as a second definition ("Attribute android:alpha
    # has already been defined": constraintlayout 2.x).
    find "$dir/res" -name 'values*.xml' -exec sed -i \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then # the library's code reads its own R class
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}

for aar in "${main_aars[@]}"; do
  unpack "$aar" "$out/classes"
done
for aar in "${all_aars[@]}"; do
  case " ${main_aars[*]} " in
    *" $aar "*) ;;
    *) unpack "$aar" "$out/test-classes" ;;
  esac
done

extra=$(IFS=:; echo "${packages[*]}")
# -S order is priority order: the app first, then the AARs in Maven's dependency order.
if ! aapt package -f -m --auto-add-overlay \
      -M "$base/src/main/AndroidManifest.xml" \
      -S "$base/src/main/res" "${res_args[@]}" \
      -I "$fw" \
      -J "$work/gen" \
      ${extra:+--extra-packages "$extra"} \
      -F "$work/resources.ap_" > "$work/aapt.log" 2>&1; then
  cat "$work/aapt.log" >&2
  exit 1
fi
