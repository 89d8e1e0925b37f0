#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin, generate-sources). Input: target/aar-main.txt and
# target/aar-test.txt, the AAR files Maven resolved (dependency:build-classpath, in Maven's order).
# Output: src/main/java less build/excluded-sources.txt in target/java-src (the main source root),
# AAR classes in target/classes (main) and target/test-classes (test-only AARs),
# R.java for the app and for every AAR package in target/generated-sources/r,
# and the resource APK target/resources.ap_ that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "need Debian packages aapt and android-framework-res" >&2; exit 1
fi

# The sources that compile: src/main/java less the paths listed in build/excluded-sources.txt
rm -rf $T/java-src && mkdir -p $T/java-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
  perl -e 'open my $h, "<", "build/excluded-sources.txt" or die; my @x = grep { /\S/ && !/^#/ } map { s/\s+$//r } <$h>;
    while (my $f = <STDIN>) { chomp $f; print "$f\0" unless grep { $_ =~ m{/$} ? index($f, $_) == 0 : $f eq $_ } @x }' |
  (cd src/main/java && xargs -0 -r cp --parents -t "../../../$T/java-src")

aapt dump resources "$FW" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > $T/framework-attrs.txt
RES_ARGS=(-S src/main/res)   # app first: the first -S wins on a name clash
PKGS=()
# Library res/ folders are written for AAPT2 and a newer framework; aapt v1 with API 29's
# framework-res stops on these, so each AAR's res/ is rewritten in target/aars first:
#  <id name=".."/>                         -> <item type="id" name=".."/>
#  <dimen name="X">30%</dimen>             -> <item type="dimen" format="fraction" ..>
#  <macro name="X">V</macro>, @macro/X     -> V inlined, definition dropped
#  format=".." on an <attr name="android:..">  -> dropped ("has already been defined")
#  <attr name="android:X"/> unknown to API 29 (lStar) -> local attr android_X: the R field
#     Styleable_android_X that library code reads still exists, it just never matches
#  ="@id/X" before X's @+id in a layout      -> ="@+id/X"
#  android.support.v7.widget views in layouts -> their AndroidX classes (as the Jetifier does)
#  res/*-v30 and up                        -> ignored (aapt --max-res-version 29)
fix_res() {
  find "$1" -name '*.xml' -print0 | FWATTRS=$T/framework-attrs.txt perl -e '
    my @f = split /\0/, do { local $/; <STDIN> }; my (%m, %fw);
    { open my $h, "<", $ENV{FWATTRS} or die; local $/ = "\n"; chomp(my @a = <$h>); @fw{@a} = (); }
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>;
      $m{$1} = $2 while $s =~ /<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*<\/macro>/sg; }
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
      if ($f =~ m{/values[^/]*/[^/]+$}) {
        $s =~ s/<id(\s)/<item type="id"$1/g;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
        $s =~ s{(<attr\s[^>]*name="android:[^"]*"[^>]*>)}{(my $t = $1) =~ s/\s+format="[^"]*"//; $t}ge;
        $s =~ s{<attr\s+name="android:(\w+)"\s*/>}{exists $fw{$1} ? $& : "<attr name=\"android_$1\" format=\"float\"/>"}ge;
        $s =~ s/[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*?\n?//sg;
      } else {
        $s =~ s/="\@id\//="\@+id\//g;
        $s =~ s/android\.support\.v7\.widget\.RecyclerView/androidx.recyclerview.widget.RecyclerView/g;
        $s =~ s/android\.support\.v7\.widget\.AppCompat/androidx.appcompat.widget.AppCompat/g;
      }
      $s =~ s{\@macro/([\w.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f"}ge for 1..3;
      if ($s ne $o) { open $h, ">", $f or die; print $h $s; } }'
}

unpack() { # $1 file listing AARs, $2 where their classes go, $3 take res/ too (yes|no)
  mkdir -p "$2"
  local aar d pkg jar
  for aar in $(tr ':' ' ' < "$1"); do
    d=$T/aars/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d"
    unzip -qq -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$2"; fi
    done
    if [ "$3" = yes ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
      if [ -d "$d/res" ]; then fix_res "$d/res"; RES_ARGS+=(-S "$d/res"); fi
    fi
  done
  rm -rf "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions" "$2/module-info.class"
}
unpack $T/aar-main.txt $T/classes yes
unpack $T/aar-test.txt $T/test-classes no

R=$T/generated-sources/r
rm -rf "$R" && mkdir -p "$R"
set -x
aapt package -f -m --auto-add-overlay --max-res-version 29 \
  -M src/main/AndroidManifest.xml -I "$FW" \
  "${RES_ARGS[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -J "$R" -F $T/resources.ap_
{ set +x; } 2>/dev/null

# One real R (the app's, final ids; javadoc dropped, inner classes made non-final) and, for each
# AAR package, an R whose inner classes extend it: AAR bytecode's getstatic androidx/core/R$attr.x
# resolves to the inherited field, so every library sees the same ids as the resource APK.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
APP_R=$R/${APP_PKG//.//}/R.java
perl -0pi -e 's{/\*.*?\*/}{}sg; s/^\s*\n//mg; s/public static final class (\w+) \{/public static class $1 {/g' "$APP_R"
CLASSES=$(sed -n 's/^ *public static class \([a-z]*\) {.*/\1/p' "$APP_R")
# the project's own packages that import an R of their own: the same ids
PKGS+=(com.cytavio.eureloir com.dallevex.MPMhikesPresentation com.dallevex.sdknavigation com.zhihu.matisse)
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$R/${pkg//.//}"
  { echo "package $pkg;"
    echo "public final class R {"
    echo "    private R() {}"
    for c in $CLASSES; do echo "    public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$R/${pkg//.//}/R.java"
done
echo "android-prep: $(find $T/java-src -type f | wc -l) source files, $(tr : "\n" < $T/aar-main.txt | grep -c .) main AARs, R for $APP_PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) AAR packages, $T/resources.ap_"
