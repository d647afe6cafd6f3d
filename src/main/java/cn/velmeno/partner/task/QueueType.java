/*
 * Order in which ParallelExecutor takes waiting tasks: newest first or oldest first.
 */
package cn.velmeno.partner.task;

// 队列类型
enum QueueType {
    LIFO, FIFO
}
