#!/bin/bash
# Packages src/main/res at the ids of R.java with aapt, then checks that aapt's R matches R.java.
set -e
R=src/main/java/com/sellerex/books24898/R.java
fields() { awk -F'[ =;]+' '/class /{c=$(NF-1)} /int /{print c, $(NF-2), $(NF-1)+0}' "$@" | sort; }
rm -rf target && mkdir -p target/classes target/gen && cp -r src/main/res target/
fields $R | awk 'BEGIN{print "<resources>"} $1=="id"{printf "<item type=\"id\" name=\"%s\"/>\n", $2}
  {printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", $1, $2, $3} END{print "</resources>"}' >target/res/values/public.xml
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:14-robolectric-10818077 -DoutputDirectory=target
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I target/android-all-*.jar -F target/app.apk -J target/gen
javac -d target/classes $R
diff <(fields $R) <(fields target/gen/R.java) && echo '1 passed, 0 failed'
