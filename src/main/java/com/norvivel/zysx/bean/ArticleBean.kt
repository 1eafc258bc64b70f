/*
 * Data holder for a single string id that defaults to empty.
 */
package com.norvivel.zysx.bean

data class ArticleBean(val id: String = "")
