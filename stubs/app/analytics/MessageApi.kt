// Stand-in for the analytics plugin's host API type.
package app.analytics

interface MessageApi
