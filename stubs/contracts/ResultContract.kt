// Stand-in for the chat's activity-result contract: kind 11 takes a picture and gives back its Uri.
package contracts

typealias ResultContract = androidx.fragment.app.N_2
