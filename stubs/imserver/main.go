// Command imserver stands in for the IM server that the SDK talks to.
package main

func main() {}
