/* Stand-in for Android's NDK log header: lets gobind's JNI glue build and run on a desktop JVM. */
#ifndef STUB_ANDROID_LOG_H
#define STUB_ANDROID_LOG_H

#define ANDROID_LOG_INFO 4
#define ANDROID_LOG_FATAL 7

int __android_log_print(int prio, const char *tag, const char *fmt, ...);

#endif
