// Stand-in for the push SDK's Firebase push service under its obfuscated name.
package r1

typealias a_2 = firebase.FirebaseService
