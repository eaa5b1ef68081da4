// Stand-in for an obfuscated AppMetrica interface named without members.
package com.yandex.metrica

interface e_2
