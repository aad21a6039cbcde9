/*
 * Models a speech recognition query result: resp holds a status code, id, message, the full text
 * and per-utterance entries with their text and a speaker tag.
 */
package com.dalridor.chatai.bean

class QueryAsrBean {
    var resp: TasksInfo?=null

    class TasksInfo {
        var code: Int?=null
        var id: String?=null
        var message: String?=null
        var text: String?=null
        var utterances: List<TaskResult>?=null


        class TaskResult {
            var additions: Speak?=null
            var text: String?=null
            class Speak {
                var speaker: String?=null
            }
        }


    }

}
