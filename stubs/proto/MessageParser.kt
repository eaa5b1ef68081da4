package proto

// Stand-in for protobuf's Parser as kotlin-reflect ships it.
interface MessageParser
