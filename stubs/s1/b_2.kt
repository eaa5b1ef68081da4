// Stand-in for the push SDK's init stages under their obfuscated name.
package s1

typealias b_2 = sdk.InitState
