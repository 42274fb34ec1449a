#!/usr/bin/env bash
# Run by the build: puts the classes of the AARs in target/aar on the class path, makes R and the
# resource apk, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=target
res=(-S src/main/res)
pkgs=com.ads.common.res
for aar in $t/aar/*.aar; do
	d=${aar%.aar}
	rm -rf "$d"
	unzip -qo "$aar" -d "$d"
	unzip -qo "$d/classes.jar" -d $t/classes
	if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
	pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
	-J $t/generated-sources/r -F $t/resources.ap_
# The project keeps its own Manifest.java.
rm -f $t/generated-sources/r/info/cydalin/mocd/android/Manifest.java
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=info.cydalin.mocd.android
END
