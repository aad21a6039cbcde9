/*
 * Empty Serializable type with no fields, separate from GoodBean's nested Header.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class Header : Serializable
