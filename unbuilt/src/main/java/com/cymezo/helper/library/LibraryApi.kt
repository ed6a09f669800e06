/*
 * Fetches pages from a library catalogue over HTTP and turns their HTML into book lists and detail
 * records. search and fetchDetail send a request through the shared service and pass the page text
 * to parseSearch or parseDetail. Those parsers use regular expressions and cleanHtml, keep no
 * state, and can also run on saved pages.
 */
package com.cymezo.helper.library

import android.text.Html
import com.cymezo.helper.library.book.LibDetailItem
import java.io.IOException
import u86e4.u17a
import u86e4.u27b
import u86e4.u3e0
import u86e4.u43f
import u86e4.u4ad
import u86e4.u4bb
import u86e4.u718
import u86e4.u75e
import u86e4.ue45

object LibraryApi {

    /**
     * Every search argument except the keyword has a default, so search(keyword) always sends the
     * fixed any/100/score/true options.
     */
    private interface LibraryApiService {
        @u3e0(`֏` = "search_adv_result.php")
        fun search(
            @u75e(`֏` = "q0") q0: String,
            @u75e(`֏` = "sType0") sType0: String = "any",
            @u75e(`֏` = "pageSize") pageSize: String = "100",
            @u75e(`֏` = "sort") sort: String = "score",
            @u75e(`֏` = "desc") desc: String = "true"
        ): u4ad<String>

        @u3e0(`֏` = "item.php")
        fun detail(@u75e(`֏` = "marc_no") id: String): u4ad<String>
    }

    /**
     * Built once, on first access to LibraryApi, and shared by every request.
     */
    private val service = u4bb.`֏`()
        .`֏`("http://202.119.83.14:8080/uopac/opac/")
        .`֏`(u27b.`֏`())
        .`֏`()
        .`֏`(LibraryApiService::class.java)

    @JvmStatic
    fun search(keyword: String): u4ad<List<u43f>> {
        // The page text reaches parseSearch, so a page without the catalogue title ends in the
        // exception thrown there.
        return u718.`֏`(service.search(keyword).`֏` {
            parseSearch(it)
        })
    }

    @JvmStatic
    fun fetchDetail(id: String): u4ad<ue45> {
        return u718.`֏`(service.detail(id).`֏` {
            parseDetail(it)
        })
    }

    @JvmStatic
    fun parseSearch(html: String): List<u43f> {
        // Only pages served by the library's catalogue carry its title
        if (!html.contains("南京理工大学图书馆")) {
            throw u17a()
        }
        // Group 1 holds the marc_no digits, which may be empty, and group 2 the link text. Groups
        // 3 and 4 hold text before a '<' on the next two lines. The record is built id-last as
        // (title, g3, g4, id), and a page with no match gives an empty list.
        val regex = Regex("href=\"item.php\\?marc_no=(\\d*)\">([^<]*)<.*\\s*.*>(.*)<.*\\s*.*>(.*)<")
        return regex.findAll(html).map {
            val regexList = it.groupValues
            u43f(regexList[2], regexList[3], regexList[4], regexList[1])
        }.toList()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parseDetail(html: String): ue45 {
        val result = ue45()
        val stringBuilder = StringBuilder()

        // Lazy .*? in the default mode cannot cross a newline, so a <dd> spanning lines goes
        // unmatched and its section is left out.
        val regex1 = Regex("<dt>题名/责任者:</dt>\\s*<dd>(.*?)</dd>")
        val regex2 = Regex("<dt>出版发行项:</dt>\\s*<dd>(.*?)</dd>")
        val regex3 = Regex("<dt>ISBN及定价:</dt>\\s*<dd>(.*?)</dd>")
        val regex4 = Regex("<dt>提要文摘附注:</dt>\\s*<dd>(.*?)</dd>")

        val match1 = regex1.find(html)
        val match2 = regex2.find(html)
        val match3 = regex3.find(html)
        val match4 = regex4.find(html)

        // Sections follow a fixed order, each as label, cleaned value and a blank line, and the
        // text is empty if none match.
        if (match1 != null) {
            stringBuilder.append("题名/责任者:\n")
            stringBuilder.append(cleanHtml(match1.groupValues[1]))
            stringBuilder.append("\n\n")
        }
        if (match2 != null) {
            stringBuilder.append("出版发行项:\n")
            stringBuilder.append(cleanHtml(match2.groupValues[1]))
            stringBuilder.append("\n\n")
        }
        if (match3 != null) {
            stringBuilder.append("ISBN及定价:\n")
            stringBuilder.append(cleanHtml(match3.groupValues[1]))
            stringBuilder.append("\n\n")
        }
        if (match4 != null) {
            stringBuilder.append("提要文摘附注:\n")
            stringBuilder.append(cleanHtml(match4.groupValues[1]))
            stringBuilder.append("\n\n")
        }

        result.ؠ = stringBuilder.toString()

        // Each <tr> of class whitetext is one item, and regex6 splits it into cells, trimming
        // spaces and non-breaking spaces.
        val regex5 = Regex("<tr align=\"left\" class=\"whitetext\"[\\s\\S]*?</tr>")
        val regex6 = Regex("<td.*?>[\\s\u00a0]*([\\s\\S]*?)[\\s\u00a0]*</td>")

        val regex5List = regex5.findAll(html).toList()
        result.`֏` = regex5List.mapNotNull {
            val regex6Match = regex6.findAll(it.groupValues[0])
            val regex6List = regex6Match.toList()

            // Rows with five or more cells keep cells 0, 3 and 4, shortening 应还日期 to 应还. Shorter
            // rows keep only cell 0, uncleaned.
            if (regex6List.size >= 5) {
                LibDetailItem(
                    cleanHtml(regex6List[0].groupValues[1]),
                    cleanHtml(regex6List[3].groupValues[1]),
                    regex6List[4].groupValues[1]
                        .replace("应还日期", "应还")
                )
            } else {
                LibDetailItem(
                    regex6List[0].groupValues[1],
                    "",
                    ""
                )
            }
        }.toList()
        return result
    }

    @JvmStatic
    private fun cleanHtml(string: String): String {
        return Html.fromHtml(string).toString().trim()
    }
}
