/*
 * Empty Serializable type with no members, shaped just like Header.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class Header1 : Serializable
