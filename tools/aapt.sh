#!/bin/bash
# Run by Maven (antrun, generate-sources) in target/: unpacks each AAR that Maven copied, puts its
# classes into target/classes (test AARs into target/test-classes), then runs Debian's aapt to make
# R for the app and each library, and the resource table that Robolectric loads.
# Arguments: the manifest, the app's res folder, framework-res.apk.
set -e
unpack() {
    for a in $1/*.aar; do
        d=$1/x/$(basename $a .aar)
        mkdir -p $d $2
        unzip -qo $a -d $d
        for j in $d/classes.jar $d/libs/*.jar; do
            if [ -f $j ]; then unzip -qo $j -d $2 -x 'META-INF/*'; fi
        done
        if [ -d $d/res ]; then
            RES="$RES -S $d/res"
            PKG="$PKG:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
        fi
    done
}
unpack aar classes
unpack test-aar test-classes
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M $1 -S $2 $RES -I $3 \
    --extra-packages ${PKG#:} -J generated-sources/r -F resources.ap_
