#!/bin/bash
# Run by Maven (generate-sources), after the AARs are copied to target/aar: puts each AAR's classes
# in target/classes, gives their R.txt ids to Debian's aapt, which writes the R classes and the
# resource package that Robolectric reads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/../target"
mkdir -p classes aar-x res/values generated-sources/r
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../../$aar" classes.jar R.txt)
    if [ -f "$dir/classes.jar" ]; then (cd classes && jar xf "../$dir/classes.jar"); fi
done
{
    echo '<resources>'
    cat aar-x/*/R.txt 2>/dev/null | sed -n 's/^int id \([A-Za-z0-9_]*\) .*/    <item type="id" name="\1"\/>/p' | sort -u
    echo '</resources>'
} > res/values/ids.xml
aapt package -f -m --auto-add-overlay \
    --extra-packages androidx.activity:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate \
    -J generated-sources/r -M ../src/main/AndroidManifest.xml -S res \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_
