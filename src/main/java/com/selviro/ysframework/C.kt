/*
 * Gathers the app's shared constants into nested objects: storage file names, training and
 * assessment type ids, record and plan codes, durations and timeouts, preference keys, server
 * paths, BLE identifiers, event names, game levels and a command enum. All values are const or
 * enum entries, so nothing here holds state. Kotlin inlines const vals into calling code at
 * compile time, so changing a value means recompiling every module that uses it.
 */
package com.selviro.ysframework

object C {
    object Single {
        /**
         * FILE_PATH names a directory-like segment, while the two FILE_NAME values include their
         * extensions.
         */
        const val FILE_PATH = "single"

        const val FILE_NAME_LICENSE = "License.txt"

        const val FILE_NAME_DB = "system_data.db"
    }

    /**
     * Every TYPEID value in this object is distinct, so any of them can serve as a key or a when
     * branch without clashing. New ids must avoid all the existing numbers, including the game ids
     * 21 and 22.
     */
    object TypeId {
        // type_id
        // 盆底功能评估
        const val TYPEID_PDJPG = 11

        //肛肠功能评估 (60秒)
        const val TYPEID_YLPG = 1001


        // 肛肠功能评估 (40秒)
        const val TYPEID_JDPG1 = 1101

        // 肛肠功能评估 (20秒*3)
        const val TYPEID_JDPG3 = 1102

        // 盆底障碍
        const val TYPEID_PDJBY = 101

        // 盆底恢复
        const val TYPEID_PDJKF = 2201

        // 轻重症疗法
        const val TYPEID_JQZT = 2301

        // 生物反馈
        const val TYPEID_XB =  2001
        /**
         * This shares the comment above with TYPEID_XB, so both ids fall under that heading but
         * keep separate numbers, 2001 and 2101.
         */
        const val TYPEID_FB =  2101
        // 提准基础训练
        const val TYPEID_TRAIN = 200

        // 提准基础训练-远离疲劳
        const val TYPEID_INDICATE_1 = 201

        // 提准基础训练-远离衰老
        const val TYPEID_INDICATE_2 = 202

        // 提准基础训练-增强持续力
        const val TYPEID_STAMINA = 203

        // 提准基础训练-夫妻混合训练
        const val TYPEID_BLEND = 204

        // 提准基础训练-阴道紧致康复训练
        const val TYPEID_TIGHT = 205

        // 女性压力性尿失禁训练
        const val TYPEID_INCONTINENCE_PRESSURE = 301

        // 女性急迫性尿失禁训练
        const val TYPEID_INCONTINENCE_URGENT = 302

        // 女性混合性尿失禁训练
        const val TYPEID_INCONTINENCE_BLEND = 303

        // 盆腔脏器脱垂训练
        const val TYPEID_ORGAN_PROLAPSE = 304

        // 阴道松弛训练
        const val TYPEID_VAGINA_SLACK = 305

        // 阴道紧致之康复训练
        const val TYPEID_CAVITY_PAIN = 306

        // 产后修复
        const val TYPEID_RECOVERED = 300

        // 子宫康复训练
        const val TYPEID_UTERUS_RESTORE = 401

        // 腹直肌复原之康复训练
        const val TYPEID_RECTUS_RESTORE = 402

        // 妊娠康复
        const val TYPEID_RESTORE = 400

        // 游戏使用,非服务器
        // 鲨鱼游戏
        const val TYPEID_GAME_SHARK = 21

        // 熊宝宝游戏
        const val TYPEID_GAME_BEAR = 22

        // 自定义训练
        const val TYPEID_CUSTOM = 501

        /**
         * The ids from here on are grouped by their leading digits: 30xx, 31xx, 32xx, 33xx and
         * 34xx blocks.
         */
        const val TYPEID_KFQXL_JD = 3001
        const val TYPEID_KFQXL_ZY = 3002
        const val TYPEID_KFQXL_CJ = 3003

        /**
         * This run is numbered consecutively from 3101 to 3109.
         */
        const val TYPEID_YLYS = 3101
        const val TYPEID_YLZY = 3102
        const val TYPEID_YLSY = 3103
        const val TYPEID_YLSG = 3104
        const val TYPEID_YLK = 3105
        const val TYPEID_YLM = 3106
        const val TYPEID_YLKM = 3107
        const val TYPEID_YLKN_CJ = 3108
        const val TYPEID_YLKN_GJ = 3109

        /**
         * This run covers 3201 to 3206 with no gaps.
         */
        const val TYPEID_JDK = 3201
        const val TYPEID_JDM = 3202
        const val TYPEID_JDKM = 3203
        const val TYPEID_JDGJ = 3204
        const val TYPEID_JDSY = 3205
        const val TYPEID_JDSG = 3206

        /**
         * The two ids here differ only in the last digit, 3301 and 3302.
         */
        const val TYPEID_JDKN_CJ = 3301
        const val TYPEID_JDKN_GJ = 3302

        /**
         * 3401 is the only id in its block.
         */
        const val TYPEID_JDCF = 3401

    }



    object Constant {
        /**
         * The record codes skip 3: they are 1, 2, 4, 5 and 6. RECORD_EMG and RECORD_EMG_URINATE
         * share a comment but have different values.
         */
        const val RECORD_PELVIC_TRAIN = 1  //训练
        const val RECORD_PELVIC_ASSESS = 2  //评估
        const val RECORD_PRESSURE = 4  //肌力
        const val RECORD_EMG = 5  //肌电
        const val RECORD_EMG_URINATE = 6  //肌电

        /**
         * These form a 0-based run of 0, 1 and 2.
         */
        const val TYPE_CHEST = 0
        const val TYPE_ABDOMEN = 1
        const val TYPE_PELVIC_REHAB = 2  //盆底康复

        /**
         * PLAN_STATE_* and DRILL_STATE_* are separate groups. PLAN_STATE_DONE and DRILL_STATE_DONE
         * are different strings even though both mark completion.
         */
        const val PLAN_STATE_NORMAL = "BISCSTNM"   //正常状态
        const val PLAN_STATE_CLOSE = "BISCSTBT"   //关闭处方
        const val PLAN_STATE_DONE = "BISCSTFN"   //完成处方

        const val DRILL_STATE_DONE = "BIDRSTFN"   //完成训练
        const val DRILL_STATE_SUSPEND = "BIDRSTBT"   //中途停止

        /**
         * Both are typed as Byte, so they compare directly with raw received bytes without
         * widening.
         */
        const val DATA_START: Byte = 0x02   //帧头
        const val DATA_END: Byte = 0x03     //帧尾

        /**
         * 6 * 60 gives 360.
         */
        const val TIME_PDJPG = 6 * 60   //评估时间
        const val TIME_YLPG = 69.toInt()   //60 + 3 * 3   肛肠功能评估 (60秒)
        const val TIME_JDPG_1 = 80.toInt() // 肛肠功能评估 (40秒)
        /**
         * 60 * 3 gives 180.
         */
        const val TIME_JDPG_3 = 60 * 3   //60*3   肛肠功能评估 (20秒*3)


        /**
         * The value is a Long, and by the comment 3000 stands for three seconds.
         */
        const val WRITE_TIMEOUT_TIME = 3000L   //3s 写超时

        const val SERVICE_PHONE = "4000000000"   // 客服电话
        /**
         * This is an Int page length of 20 entries.
         */
        const val PAGE_SIZE = 20
        const val CHART_POINT_COUNT = 5
        const val GSON_EMPTY = "gsonEmpty";   // 空假值

        //游戏模式
        const val MODE_HEIGHT_STAGE = 52
        const val MODE_LOW_STAGE = 51
        const val MODE_STIMULATE = 20
        const val MODE_FAST = 41
        const val MODE_SLOW = 42
        const val MODE_FAST_SLOW = 43

        /**
         * 连接超时时间
         */
        const val CONNECT_TIMEOUT = 9000L

        /**
         * 写入超时时间
         */
        const val WRITE_TIMEOUT = 9000L

        /**
         * 读取超时时间
         */
        const val READ_TIMEOUT = 9000L

    }


    object Spkey {
        /**
         * All seven keys are distinct strings, so no two constants address the same stored entry.
         */
        const val USER_INFO = "userInfoHaier"
        const val TOKEN = "tokenHaier"
        const val AUTO_DEVICE_MAC = "autoDeviceMac"
        const val DEVICE_TYPE = "deviceTypeHaier"
        const val GAME_SETTING = "gameSettingHaier"
        const val SHOW_FLOAT_WINDOW = "showFloatWindowHaier"
        const val AGREE_PRIVACY = "agree_privacyHaier"
    }

    object Url {
        // 服务器地址
        const val HOST = "https://api.example:8087/"

        // 获取验证码
        const val URL_GET_CODE = "/mmk/userapi/sendPhoneSms"

        // 保存用户基本信息
        const val URL_SAVE_USER_INFO = "/mmk/userapi/ACSavePerson"

        // 上传照片
        const val URL_UPLOAD = "/mmk/fileapi/upload"

        // 保存已连接设备
        const val URL_BLE_CONNECTED_SAVE = "/mmk/tlgdeviceeapi/BISaveTlgdevice"

        // 获取检测结果
        const val URL_ASSESS_REPORT = "/mmk/recordapi/BILoadDocmentReport"

        // 获取检测图表数据
        const val URL_CHART_DATA = "/mmk/recordapi/BILoadDocmentData"

        // 获取试验周期
        const val URL_PROJECT_INTERVAL = "/mmk/recordapi/BILoadDocmentSchedule"

        // 项目列表
        const val URL_PROJECT_LIST = "/mmk/tbaprojectapi/BALoadProject"

        // 项目删除
        const val URL_PROJECT_DELETE = "/mmk/tbaprojectapi/BADeleteProject"

        // 项目保存
        const val URL_PROJECT_SAVE = "/mmk/tbaprojectapi/BASaveProject"

        // 记录列表
        const val URL_RECORD_LIST = "/mmk/recordapi/BILoadDocmentRecord"

        // 训练记录当月和最近的方案项目名称及次数
        const val URL_RECORD_COUNT = "/mmk/recordapi/WLGetProjectTypeID"

        // 获取训练项目参数
        const val URL_PROJECT_PARAM = "/mmk/tbaprojectapi/BALoadProjectParam"

        // 获取知识库
        const val URL_KNOWLEDGE_BASE = "/mmk/tbaknowledgeapi/BALoadKnowledge"

        // 方案、健康数据汇总
        const val URL_RECORD_PROJECT_COUNT = "/mmk/recordapi/WLGetProject"

        // 用户注销
        const val URL_USER_DESTRUCTION = "/mmk/userapi/ACCancelPerson"

        // 用户退出登录
        const val URL_LOGOUT = "/mmk/userapi/ACExit"

        // 检测敏感词
        const val URL_SENSITIVE_CHECKED = "/mmk/userapi/ACDetectionContent"

        // 检测敏感词
        const val URL_CHECKED_SENSITIVE_WORDS = "/mmk/userapi/ACDetectionContent"

        // 获取游戏分数
        const val URL_GAME_SCORE = "/mmk/recordapi/BILoadDocmentScore"

        // 游戏排行榜
        const val URL_GAME_RANKING = "/mmk/recordapi/BISLoadDocmentScoreRanking"

        // 点赞
        const val URL_GAME_LIKE = "/mmk/recordapi/BISaveDocmentScoreCount"

        // 获取设备授权
        const val URL_DEVICE_AUTHORITY = "/mmk/deviceapi/BILoadAuthDevice"

        // 请求版本号
        const val URL_VERSION = "/mmk/version/IAGetTlgdevice"

        // 训练保存
        const val URL_DRILL_SAVE = "/mmk/recordapi/BISaveDocmentRecord"

        //发送体测参数
        const val URL_COMMAND_UPLOAD = "/mmk/recordapi/BISetDocmentInStruct"

        //盆底评估完成后获取评级结果
        const val URL_JDPG_REPORT_LELEL = "https://portal.example:5086/dboapi/GetAssessResultLv"

        //筛查绑定
        const val URL_CONSUMABLE_BIND = "https://portal.example:5086/dboapi/AppendUserConsumable"

        // 筛查查询
        const val URL_CONSUMABLE_GET = "https://portal.example:5086/dboapi/SearchUserConsumable"

        // 筛查列表
        const val URL_CONSUMABLE_LIST = "https://portal.example:5086/dboapi/LoadUserConsumable"

        // 筛查解绑
        const val URL_CONSUMABLE_UNBIND = "https://portal.example:5086/dboapi/DeleteUserConsumable"

        // 筛查检测
        const val URL_CONSUMABLE_CHECKED = "https://portal.example:5086/dboapi/CheckConsumable"

        // 筛查使用
        const val URL_CONSUMABLE_USE = "https://portal.example:5086/dboapi/AuditUserConsumable"
    }

    object Appkey {
        /**
         * The three UUIDs share every block except the first, where they differ only in the final
         * two characters.
         */
        const val UUID_BLE_SERVICE = "CDEACB80-5235-4C07-8846-93A37EE6B86D"
        const val UUID_BLE_WRITE = "CDEACB82-5235-4C07-8846-93A37EE6B86D"
        const val UUID_BLE_NOTIFY = "CDEACB81-5235-4C07-8846-93A37EE6B86D"
        const val DFU_NAME = "Medical_Dfuing"
        /**
         * This entry is lower case while the others are upper case. java.util.UUID.fromString
         * ignores case, but plain string comparison does not.
         */
        const val UUID_BLE_DFU_MODE = "8ec90003-f315-4f60-9fb8-838830daea50"
        const val UUID_BLE_DFU_SERVICE = "0000FE59-0000-1000-8000-00805F9B34FB"
    }

    object Event {
        /**
         * 设备扫描
         */
        const val EVENT_DEVICE_SCAN = "deviceScan"

        /**
         * 获取序列号
         */
        const val EVENT_SERIAL = "serial"

        /**
         * 获取剩余电量
         */
        const val EVENT_BATTERY = "battery"

        /**
         * 获取版本号
         */
        const val EVENT_VERSION = "version"

        /**
         * 收缩力度
         */
        const val EVENT_STRENGTH = "strength"


        /**
         * 容量
         */
        const val EVENT_VOLUME = "volume"

        /**
         * 保存方案数据
         */
        const val EVENT_DRILL_STATE_SAVE = "drillStateSave"

        /**
         * 肌电评估结果
         */
        const val EVENT_EMG_ASSESS_REPORT = "emgAssessReport"

        /**
         * 压力评估结果
         */
        const val EVENT_PRESSURE_ASSESS_REPORT = "pressureAssessReport"

        /**
         * 康复训练完成
         */
        const val EVENT_KFQ_DRILL_DONE = "kfqDrillDone"

        /**
         * 亮灯
         */
        const val EVENT_LEASE_COUNT = "leaseCount"

        /**
         * 报警
         */
        const val EVENT_ALARM = "alarm"

        /**
         * 接收数据A
         */
        const val EVENT_RESPOND_FUN_A = "respondFunA"

        /**
         * 接收数据B
         */
        const val EVENT_RESPOND_FUN_B = "respondFunB"

        /**
         * 接收数据C
         */
        const val EVENT_RESPOND_FUN_C = "respondFunC"

        /**
         * 接收数据D
         */
        const val EVENT_RESPOND_FUN_D = "respondFunD"

        /**
         * 接收数据E
         */
        const val EVENT_RESPOND_FUN_E = "respondFunE"
    }

    object GameLevel {
        /**
         * The levels are ordered 0 < 1 < 2, so numeric comparison reflects their order.
         */
        const val NO = 0
        const val LOW = 1
        const val HIGH = 2
    }

    object TempData {
    }

    enum class CommandType {
        /**
         * ordinal follows declaration order, so CommandTypeNone is 0, and inserting an entry
         * shifts the ordinals of all entries after it.
         */
        CommandTypeNone,
        CommandTypeSerial,
        CommandTypeVersion,
        CommandTypeRemainingRead,
        CommandTypeVolumeRead,
        CommandTypePressureAssessReport,
        CommandTypeEmgAssessReport
    }
}
