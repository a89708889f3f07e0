/*
 * Holds a fixed offline catalogue of call shows and answers lookups over it: by numeric id or
 * "c"-prefixed key, by category, by popularity and by shared category. ITEMS is the single source,
 * and a private id map built once at init serves the id and key lookups. ALL acts as a wildcard
 * category that returns the full list unfiltered. When an item's category has no other members,
 * same-category recommendations fall back to any other items.
 */
package com.raldadex.adapp.data

/**
 * 来电秀分类 + 内置商店内容 + 查询（离线可用）。
 */
object CallShowData {
    /**
     * The first entry of CATEGORIES; byCategory and countOf match it by equality to mean no
     * filter.
     */
    const val ALL = "全部"
    /**
     * Each name other than ALL is the category of at least one item in ITEMS, so none of them
     * filters to an empty list.
     */
    val CATEGORIES = listOf(ALL, "治愈", "水墨", "流光", "星野", "幻境", "萌趣", "未来", "节庆")

    /**
     * Ids run 1 to 40 with no repeats, and no two items share a uses value, so sorting by uses has
     * no ties. For example, rail() with its default limit returns ids 1 through 6 (uses 232 down
     * to 212).
     */
    val ITEMS: List<CallShow> = listOf(
        CallShow(11, "海边慢车", "潮汐社", "治愈", 10, 191, "热播", 1),
        CallShow(19, "猫猫探头", "像素屋", "萌趣", 10, 159, "热播", 2),
        CallShow(28, "流星观测站", "微光影像", "星野", 11, 122, "热播", 2),
        CallShow(26, "小熊起床", "像素屋", "萌趣", 8, 130, null, 5),
        CallShow(15, "新年红", "拾光社", "节庆", 15, 175, null, 3),
        CallShow(27, "晚安气球", "小满影像", "幻境", 10, 126, null, 3),
        CallShow(40, "像素飞船", "未来局", "未来", 12, 73, null, 1),
        CallShow(21, "猫咪的下午", "潮汐社", "治愈", 13, 150, null, 1),
        CallShow(3, "云上城堡", "小满影像", "幻境", 10, 224, null, 3),
        CallShow(34, "雨落屋檐", "潮汐社", "治愈", 8, 97, null, 4),
        CallShow(6, "光年之外", "映界工坊", "流光", 14, 212, "新上架", 1),
        CallShow(7, "山海一笔", "山海工作室", "水墨", 15, 208, null, 0),
        CallShow(8, "烟花跨年", "拾光社", "节庆", 12, 204, null, 0),
        CallShow(25, "暖光小屋", "潮汐社", "治愈", 9, 134, null, 1),
        CallShow(29, "圣诞雪落", "拾光社", "节庆", 13, 118, null, 3),
        CallShow(32, "竹间风", "山海工作室", "水墨", 12, 105, null, 3),
        CallShow(14, "镜中花园", "小满影像", "幻境", 14, 179, "新上架", 0),
        CallShow(17, "漂浮岛", "小满影像", "幻境", 9, 167, null, 3),
        CallShow(22, "墨色江南", "山海工作室", "水墨", 14, 146, null, 3),
        CallShow(23, "电流花园", "映界工坊", "流光", 15, 142, "新上架", 4),
        CallShow(16, "星尘来信", "微光影像", "星野", 12, 171, null, 2),
        CallShow(37, "梦境入口", "小满影像", "幻境", 13, 85, null, 3),
        CallShow(36, "生日蜡烛", "拾光社", "节庆", 11, 89, "热播", 0),
        CallShow(10, "表情包大乱斗", "像素屋", "萌趣", 8, 196, null, 5),
        CallShow(20, "中秋柚香", "拾光社", "节庆", 11, 155, null, 0),
        CallShow(31, "光斑之舞", "映界工坊", "流光", 15, 110, "新上架", 4),
        CallShow(18, "月海潮汐", "微光影像", "星野", 8, 163, null, 2),
        CallShow(35, "兔兔来电", "像素屋", "萌趣", 10, 93, null, 2),
        CallShow(13, "机械心跳", "未来局", "未来", 13, 183, null, 4),
        CallShow(39, "深夜星图", "微光影像", "星野", 15, 77, "新上架", 5),
        CallShow(4, "柴犬接电话", "像素屋", "萌趣", 11, 220, null, 5),
        CallShow(38, "云起时", "山海工作室", "水墨", 14, 81, null, 3),
        CallShow(33, "极昼", "映界工坊", "流光", 9, 101, null, 4),
        CallShow(5, "会呼吸的森林", "潮汐社", "治愈", 13, 216, null, 1),
        CallShow(30, "全息信号", "未来局", "未来", 14, 114, null, 1),
        CallShow(1, "液态金属", "未来局", "未来", 9, 232, null, 4),
        CallShow(24, "赛博街角", "未来局", "未来", 12, 138, null, 1),
        CallShow(9, "霓虹漫游", "映界工坊", "流光", 9, 200, null, 4),
        CallShow(2, "银河渡口", "微光影像", "星野", 8, 228, "热播", 2),
        CallShow(12, "烟雨行舟", "山海工作室", "水墨", 11, 187, null, 3),
    )

    /**
     * Because ids are unique, each map entry holds exactly one show.
     */
    private val index = ITEMS.associateBy { it.id }

    /**
     * Returns null for an id not in the catalogue.
     */
    fun byId(id: Int): CallShow? = index[id]
    /**
     * Strips a leading "c" and parses the rest, so "c7" gives 山海一笔 and a bare "7" resolves too. A
     * non-numeric remainder parses to null, which misses the map and yields null.
     */
    fun byKey(key: String): CallShow? = index[key.removePrefix("c").toIntOrNull()]

    /**
     * An unknown category yields an empty list.
     */
    fun byCategory(category: String): List<CallShow> =
        if (category == ALL) ITEMS else ITEMS.filter { it.category == category }

    /**
     * Follows the same rule as byCategory without building a list. For example, "未来" counts ids
     * 40, 13, 30, 1 and 24, giving 5, and ALL gives 40.
     */
    fun countOf(category: String): Int =
        if (category == ALL) ITEMS.size else ITEMS.count { it.category == category }

    /** 横滑热播（按热度前 N）。 */
    fun rail(limit: Int = 6): List<CallShow> = ITEMS.sortedByDescending { it.uses }.take(limit)

    /** 同类推荐（不含自身）。 */
    fun sameCategory(item: CallShow, limit: Int = 4): List<CallShow> =
        ITEMS.filter { it.category == item.category && it.id != item.id }.take(limit)
            .ifEmpty { ITEMS.filter { it.id != item.id }.take(limit) }
}
