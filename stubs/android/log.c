/* Stand-in for Android's NDK log library (liblog): writes each message to stderr. */
#include <stdarg.h>
#include <stdio.h>
#include "android/log.h"

int __android_log_print(int prio, const char *tag, const char *fmt, ...) {
	va_list ap;
	va_start(ap, fmt);
	int n = fprintf(stderr, "%d %s: ", prio, tag);
	n += vfprintf(stderr, fmt, ap);
	fputc('\n', stderr);
	va_end(ap);
	return n;
}
