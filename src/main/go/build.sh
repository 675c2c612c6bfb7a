#!/usr/bin/env bash
# Builds the native half (run by Maven at generate-sources): gobind's JNI glue for the Go package
# alveria, target/native/libgojni.so, the stand-in IM server, and gobind's go.* and Alveria Java.
set -euo pipefail
cd "$(dirname "$0")/../../.."
JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
out=target/gobind
rm -rf "$out" target/gobind-main target/generated-sources/gobind
go tool gobind -lang=go,java -outdir "$out" ./src/main/go/alveria

# gobind writes its support files for Android: renamed, they build on linux too.
mkdir -p target/gobind-main target/native target/generated-sources/gobind/go target/generated-sources/gobind/alveria
for f in "$out"/src/gobind/*; do
	name=$(basename "$f")
	case $name in *_android.go | *_android.c) name=${name/_android./_jni.} ;; esac
	cp "$f" "target/gobind-main/$name"
done
gcc -c -fPIC -Istubs/android stubs/android/log.c -o target/native/log.o
ar rcs target/native/liblog.a target/native/log.o
CGO_CFLAGS="-I$JAVA_HOME/include -I$JAVA_HOME/include/linux -I$PWD/stubs/android -D__GOBIND_ANDROID__ -Wno-incompatible-pointer-types" \
	CGO_LDFLAGS="-L$PWD/target/native" \
	go build -buildmode=c-shared -o target/native/libgojni.so ./target/gobind-main
go build -o target/native/imserver ./stubs/imserver

cp "$out"/java/go/*.java target/generated-sources/gobind/go/
cp "$out/java/alveria/Alveria.java" target/generated-sources/gobind/alveria/
