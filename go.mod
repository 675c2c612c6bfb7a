module backend

go 1.26.0

require (
	github.com/golang/protobuf v1.5.4
	github.com/gorilla/websocket v1.5.3
	github.com/mattn/go-sqlite3 v1.14.55
	github.com/sirupsen/logrus v1.10.2
	golang.org/x/mobile v0.0.0-20261011034528-197770444867
)

require (
	golang.org/x/mod v0.42.0 // indirect
	golang.org/x/sync v0.24.0 // indirect
	golang.org/x/sys v0.49.0 // indirect
	golang.org/x/tools v0.52.0 // indirect
	google.golang.org/protobuf v1.33.0 // indirect
)

tool golang.org/x/mobile/cmd/gobind
