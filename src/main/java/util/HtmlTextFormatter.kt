package util

/** The text helpers under the name this package's callers use. */
typealias HtmlTextFormatter = formatter.HtmlTextFormatter
