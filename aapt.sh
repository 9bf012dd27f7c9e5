# Run by the build: unpacks the AARs into target/classes and makes R and target/resources.ap_ with aapt.
set -e
T=$PWD/target
mkdir -p $T/aar $T/classes $T/generated-sources/r
S="-S src/main/res" P=""
for a in $(echo "$1" | tr : ' '); do
  d=$T/aar/$(basename $a .aar)
  rm -rf $d && mkdir -p $d && (cd $d && jar xf $a)
  [ -f $d/classes.jar ] && (cd $T/classes && jar xf $d/classes.jar)
  if [ -d $d/res ]; then
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" \
  -M src/main/AndroidManifest.xml $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_
