// Stand-in for the push SDK's configuration under its obfuscated name.
package Y1

typealias c_2 = cloud.galvenor.mobile_sdk.GalvenorConfiguration
